/*
 * Wraps loopj's asynchronous client. Every call goes to Configs.BASE_URL plus a relative path and
 * carries an Authorization header chosen by the client's current rank. The server's JSON envelope
 * is unwrapped before the caller sees it. Each request method first calls setAuthorization, then
 * sends, and its callback parses the body as a ResponseModel. Only when that reports success is
 * the envelope's "result" field handed to the caller as text; server messages and transport
 * failures are shown as toasts instead. The rank and the headers it adds live on the client
 * object, so they carry over to every later request made through the same instance.
 */
package com.dorrorix.pieceful_android.lib.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.R;
import com.dorrorix.pieceful_android.lib.config.Configs;
import com.dorrorix.pieceful_android.lib.entity.ResponseModel;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;
import com.dorrorix.pieceful_android.lib.utils.ToastUtil;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds the Context used for toasts, string lookups and account data. The API classes take an
 * instance as a parameter and may raise its rank before a call, and they only ever set it to
 * TwoStar, so a raised rank stays for later calls.
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {

    /**
     * Read by setAuthorization to pick the Authorization header: NoStar adds none, OneStar sends
     * the user id and TwoStar sends the stored token.
     */
    public enum Request_Rank {
        Request_Rank_NoStar,
        Request_Rank_OneStar,
        Request_Rank_TwoStar,
    }

    /**
     * success is called only when the envelope reports success and its "result" can be read;
     * finish is called once loopj finishes the request, whatever the outcome, so end-of-load work
     * belongs there.
     */
    public interface ResponseHandler {
        void success(int statusCode, String responseObj);

        void finish();
    }

    /**
     * Like ResponseHandler, but failure also receives the HTTP status when the request fails at
     * the transport level or with a non-2xx status; a failure reported inside the envelope still
     * only produces a toast.
     */
    public interface FileResponseHandler {
        void success(int statusCode, String responseObj);

        void failure(int statusCode);

        void finish();
    }

    private Context context;
    /**
     * Defaults to OneStar, so a fresh client sends the user-id header unless a caller changes the
     * rank first.
     */
    private Request_Rank request_rank = Request_Rank.Request_Rank_OneStar;

    public AsyncHttpClient(Context context) {
        this.context = context;
    }


    public void setRequest_rank(Request_Rank request_rank) {
        this.request_rank = request_rank;
    }

    public Context getContext() {
        return context;
    }

    /**
     * loopj hands every request the client's one HttpContext, where a request keeps its connection;
     * two requests at once (a list and its sample) would read each other's. Each request gets its
     * own context on top of the shared one.
     */
    @Override
    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                        String contentType, ResponseHandlerInterface responseHandler, Context context) {
        // A BasicHttpContext with a parent looks attributes up locally first and then in the
        // parent, while writes stay local, so settings in the shared context remain visible but
        // what one request writes stays in its own context.
        return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
    }

    /**
     * Decodes with the platform default charset; a null body yields null, which the callers below
     * pass straight on to their log and parser.
     */
    public String byteToString(byte[] p_Bytes){
        if(p_Bytes!=null){
            try{
                return new String(p_Bytes);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * No slash is inserted, so BASE_URL and the path must join on their own; the API classes pass
     * paths without a leading slash, e.g. "auth/login/" becomes BASE_URL + "auth/login/".
     */
    private String getAbsoluteUrl(String relativeUrl) {
        return Configs.BASE_URL + relativeUrl;
    }

    /**
     * addHeader stores the header on the client rather than on one request, so it goes out with
     * this and every later request from the instance, and a second call for the same name replaces
     * the value; NoStar adds nothing and leaves any header set earlier in place.
     */
    private void setAuthorization() {
        if (request_rank != Request_Rank.Request_Rank_NoStar) {
            if (request_rank == Request_Rank.Request_Rank_OneStar) {
                // The account lookup runs when the request is built, so the id sent is whatever
                // AccountManager holds at that moment.
                addHeader("Authorization", "X_USER_ID " + AccountManager.getInstance(context).getUserId());
            } else if (request_rank == Request_Rank.Request_Rank_TwoStar) {
                addHeader("Authorization", "Token " + AccountManager.getInstance(context).getToken());
                LogUtils.e("添加头文件：Authorization--Token");
            }
        }
    }

    /**
     * Example: getRequest("auth/email-lookup/", params, h) logs and fetches BASE_URL +
     * "auth/email-lookup/" with params in the query string; if the envelope says success,
     * h.success gets the text of its "result" field, and h.finish runs either way.
     */
    public RequestHandle getRequest(String url, RequestParams params, final ResponseHandler responseHandler) {
        setAuthorization();
        LogUtils.d(getAbsoluteUrl(url));
        return get(getAbsoluteUrl(url), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = byteToString(responseBody);
                LogUtils.i("get " + response);

                // The body is parsed twice: once into ResponseModel to read the success flag and
                // message, and again with JSONTokener so that "result" can be passed on as raw
                // JSON text for the caller to map into its own model.
                ResponseModel responseModel = ResponseModel.getData(response, ResponseModel.class);
                if (responseModel.getSuccess()) {
                    JSONTokener jsonParser = new JSONTokener(response);
                    try {
                        JSONObject result = (JSONObject) jsonParser.nextValue();
                        // On Android, org.json's getString returns a nested object or array as its
                        // JSON text; a missing "result" key throws JSONException and ends in the
                        // toast below.
                        responseHandler.success(statusCode, result.getString("result"));
                    } catch (JSONException e) {
                        // An unreadable result is reported with the same waiting string as a
                        // transport failure, and the caller's success is skipped.
                        ToastUtil.show(context, context.getString(R.string.waiting));
                    }
                } else {
                    // A refusal from the server: the message comes from the envelope's result
                    // object, and the caller only sees finish.
                    ToastUtil.show(context, responseModel.getResult().getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // loopj routes transport errors and statuses of 300 and above here; the caller is
                // told nothing but finish.
                ToastUtil.show(context, context.getString(R.string.waiting));
            }

            @Override
            public void onFinish() {
                // Runs after onSuccess or onFailure; the caller's finish is called before loopj's
                // own onFinish.
                responseHandler.finish();
                super.onFinish();
            }
        });
    }

    /**
     * Same handling as getRequest, except that params go as a POST form body and onFailure also
     * logs the body and status.
     */
    public RequestHandle postRequest(String url, RequestParams params, final ResponseHandler responseHandler) {
        setAuthorization();
        LogUtils.d(getAbsoluteUrl(url));
        return post(getAbsoluteUrl(url), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = byteToString(responseBody);
                LogUtils.i("post " + response);

                ResponseModel responseModel = ResponseModel.getData(response, ResponseModel.class);
                if (responseModel.getSuccess()) {
                    JSONTokener jsonParser = new JSONTokener(response);
                    try {
                        JSONObject result = (JSONObject) jsonParser.nextValue();
                        responseHandler.success(statusCode, result.getString("result"));
                    } catch (JSONException e) {
                        ToastUtil.show(context, context.getString(R.string.waiting));
                    }
                } else {
                    ToastUtil.show(context, responseModel.getResult().getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            		LogUtils.i(byteToString(responseBody));
                ToastUtil.show(context, context.getString(R.string.waiting));
                LogUtils.e("失败："+statusCode);
            }

            @Override
            public void onFinish() {
                responseHandler.finish();
                super.onFinish();
            }
        });
    }

    /**
     * Sends entity verbatim as the body with content type "application/json" instead of form
     * params; passing context groups the request under it for loopj's cancelRequests(context,
     * ...).
     */
    public RequestHandle postJsonRequest(String url,StringEntity entity, final ResponseHandler responseHandler) {
        setAuthorization();
        LogUtils.d(getAbsoluteUrl(url));
        return post(context,getAbsoluteUrl(url), entity,"application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = byteToString(responseBody);
                LogUtils.i("post " + response);

                ResponseModel responseModel = ResponseModel.getData(response, ResponseModel.class);
                if (responseModel.getSuccess()) {
                    JSONTokener jsonParser = new JSONTokener(response);
                    try {
                        JSONObject result = (JSONObject) jsonParser.nextValue();
                        responseHandler.success(statusCode, result.getString("result"));
                    } catch (JSONException e) {
                        ToastUtil.show(context, context.getString(R.string.waiting));
                    }
                } else {
                    ToastUtil.show(context, responseModel.getResult().getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtils.i(byteToString(responseBody));
                ToastUtil.show(context, context.getString(R.string.waiting));
                LogUtils.e("失败："+statusCode);
            }

            @Override
            public void onFinish() {
                responseHandler.finish();
                super.onFinish();
            }
        });
    }

    /**
     * The overload is chosen by the handler's static type: an anonymous FileResponseHandler lands
     * here and a ResponseHandler lands in the overload above, while a bare null would not compile
     * because it matches both.
     */
    public RequestHandle postRequest(String url, RequestParams params, final FileResponseHandler responseHandler) {
        setAuthorization();
        LogUtils.d(getAbsoluteUrl(url));
        return post(getAbsoluteUrl(url), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = byteToString(responseBody);
                LogUtils.i("post " + response);

                ResponseModel responseModel = ResponseModel.getData(response, ResponseModel.class);
                if (responseModel.getSuccess()) {
                    JSONTokener jsonParser = new JSONTokener(response);
                    try {
                        JSONObject result = (JSONObject) jsonParser.nextValue();
                        responseHandler.success(statusCode, result.getString("result"));
                    } catch (JSONException e) {
                        ToastUtil.show(context, context.getString(R.string.waiting));
                    }
                } else {
                    ToastUtil.show(context, responseModel.getResult().getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            		LogUtils.i(byteToString(responseBody));
                ToastUtil.show(context, context.getString(R.string.waiting));
                LogUtils.e("失败："+statusCode);
                // Called after the toast and before finish, so a FileResponseHandler sees failure
                // and then finish on any failed request.
                responseHandler.failure(statusCode);
            }

            @Override
            public void onFinish() {
                responseHandler.finish();
                super.onFinish();
            }
        });
    }

    /**
     * PUT with form params; a failure only toasts, as in getRequest.
     */
    public RequestHandle putRequest(String url, RequestParams params, final ResponseHandler responseHandler) {
        setAuthorization();
        LogUtils.d(getAbsoluteUrl(url));
        return put(getAbsoluteUrl(url), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = byteToString(responseBody);
                LogUtils.i("put " + response);

                ResponseModel responseModel = ResponseModel.getData(response, ResponseModel.class);
                if (responseModel.getSuccess()) {
                    JSONTokener jsonParser = new JSONTokener(response);
                    try {
                        JSONObject result = (JSONObject) jsonParser.nextValue();
                        responseHandler.success(statusCode, result.getString("result"));
                    } catch (JSONException e) {
                        ToastUtil.show(context, context.getString(R.string.waiting));
                    }
                } else {
                    ToastUtil.show(context, responseModel.getResult().getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtil.show(context, context.getString(R.string.waiting));
            }

            @Override
            public void onFinish() {
                responseHandler.finish();
                super.onFinish();
            }
        });
    }

    /**
     * Logs no URL, unlike the other methods; the null header array adds no per-request headers, so
     * only the client headers from setAuthorization go out, and params go in the query string.
     */
    public RequestHandle deleteRequest(String url, RequestParams params, final ResponseHandler responseHandler) {
        setAuthorization();
        return delete(context, getAbsoluteUrl(url), null, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = byteToString(responseBody);
                LogUtils.i("delete " + response);

                ResponseModel responseModel = ResponseModel.getData(response, ResponseModel.class);
                if (responseModel.getSuccess()) {
                    JSONTokener jsonParser = new JSONTokener(response);
                    try {
                        JSONObject result = (JSONObject) jsonParser.nextValue();
                        responseHandler.success(statusCode, result.getString("result"));
                    } catch (JSONException e) {
                        ToastUtil.show(context, context.getString(R.string.waiting));
                    }
                } else {
                    ToastUtil.show(context, responseModel.getResult().getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtil.show(context, context.getString(R.string.waiting));
            }

            @Override
            public void onFinish() {
                responseHandler.finish();
                super.onFinish();
            }
        });
    }
}
