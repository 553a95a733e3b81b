/*
 * Fetches one backpack's full details by running a blocking loopj GET on an RxJava io thread and
 * delivering the parsed BackpackFullModel to an ApiHandle on the main thread. Because the HTTP
 * callbacks run on the io thread, toasts go through show, which posts them to the UI thread of the
 * activity passed in. The map step returns null when the body is missing, the envelope reports
 * failure, the JSON cannot be read or the request fails. The subscriber then skips success but
 * still calls loadFinish.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.dorrorix.pieceful_android.lib.R;
import com.dorrorix.pieceful_android.lib.config.Configs;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.ResponseModel;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;
import com.dorrorix.pieceful_android.lib.utils.ToastUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BackpackFullApi extends BaseApi {
    /**
     * Created on the first getInstance() call; the private constructor keeps other code from
     * making more.
     */
    private static BackpackFullApi mInstance = null;
    private BackpackFullApi() {

    }

    public static BackpackFullApi getInstance() {
        if(mInstance == null) {
            mInstance = new BackpackFullApi();
        }
        return mInstance;
    }

    /**
     * context must be a FragmentActivity, since it is cast to one; runOnUiThread runs the toast at
     * once if already on the UI thread and otherwise posts it there.
     */
    private void show(final Context context, final String msg) {
        ((FragmentActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(context,msg);
            }
        });
    }
    /**
     * Takes a Context rather than an AsyncHttpClient, so no rank or Authorization header from that
     * class applies to this request.
     */
    public void getData(final Context context,final ApiHandle handle, String backpackID ) {
        final String url = String.format("backpack/%s/full/", backpackID);
        LogUtils.e("backpack-full链接："+Configs.BASE_URL+url);
        Observable.just(url)
                .map(new Func1<String, BackpackFullModel>() {
                    // One per request, so two fetches at once don't share it
                    private BackpackFullModel model;

                    @Override
                    public BackpackFullModel call(String s) {
                        // Synchronous request on the io scheduler; the result is handed on to the main thread
                        model = null;
                        // A SyncHttpClient runs the callbacks below on this same io thread before
                        // get returns, which is why model is already set when it is returned;
                        // being new, it carries no headers from other clients.
                        SyncHttpClient httpClient = new SyncHttpClient();
                        httpClient.get(Configs.BASE_URL+url, null, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // A null body leaves model null, so only loadFinish reaches the
                                // handler.
                                if (responseBody != null) {
                                    String response = new String(responseBody);
                                    ResponseModel responseModel = ResponseModel.getData(response, ResponseModel.class);
                                    if (responseModel.getSuccess()) {
                                        JSONTokener jsonParser = new JSONTokener(response);
                                        try {
                                            JSONObject result = (JSONObject) jsonParser.nextValue();
                                            // model is filled only on this path; every other
                                            // branch leaves it null.
                                            model = BackpackFullModel.getData(result.getString("result"), BackpackFullModel.class);

                                        } catch (JSONException e) {
                                            // Uses show rather than ToastUtil directly because
                                            // this runs off the main thread.
                                            show(context, context.getString(R.string.waiting));
                                        }
                                    } else {
                                        show(context, responseModel.getResult().getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                show(context, context.getString(R.string.waiting));
                            }

                            @Override
                            public void onFinish() {
                                LogUtils.i("onFinish");
                                super.onFinish();
                            }
                        });
                        return model;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BackpackFullModel>() {
                    @Override
                    public void call(BackpackFullModel model) {
                        if(model != null) {
                            // The status is fixed at 200 rather than taken from the response.
                            handle.success(200,model);
                        }
                        // On the main thread, after success
                        handle.loadFinish();
                    }
                });

    }
}
