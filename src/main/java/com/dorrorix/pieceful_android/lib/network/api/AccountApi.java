/*
 * Turns account actions (login, registration, profile edits, WeChat sign-in, email lookup and
 * binding) into requests on a caller-supplied AsyncHttpClient. Each successful "result" text is
 * mapped onto a model and passed to the ApiHandle. Every method builds its form parameters, picks
 * a relative path and verb, and wraps the handler so that success carries the model and finish
 * becomes loadFinish. Errors are toasted inside the client and never reach the handler. Only
 * editProfile changes the client's rank, to token authorization, and that setting stays on the
 * client for its later requests.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.AccountModel;
import com.dorrorix.pieceful_android.lib.entity.LookupEmailModel;
import com.dorrorix.pieceful_android.lib.entity.WechatAccountModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Account;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class AccountApi extends BaseApi {

    /**
     * Created lazily on the first Instance() call; the class has no other fields, so every caller
     * shares one stateless object.
     */
    private static AccountApi _Instance = null;

    public static AccountApi Instance() {
        if (_Instance == null) {
            _Instance = new AccountApi();
        }
        return _Instance;
    }

    /**
     * @param httpClient 网络请求对象
     * @param handler    返回信息处理
     * @param email      账号
     * @param password   密码
     */
    public void login(AsyncHttpClient httpClient, final ApiHandle handler, String email, String password) {
        // Sent as a POST form to auth/login/ with whatever rank the client has; for a fresh client
        // that is OneStar, which adds the X_USER_ID header.
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        httpClient.postRequest("auth/login/", params, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {

                // responseObj is the envelope's "result" field as JSON text, and the handler
                // receives the AccountModel that getData builds from it.
                AccountModel accountModel = AccountModel.getData(responseObj, AccountModel.class);
                handler.success(statusCode, accountModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 注册
     */
    public void signup(AsyncHttpClient httpClient, final ApiHandle handler, String email, String password, String regCode) {
        // Uses the same endpoint as the WeChat variant below, but this one sends only email,
        // password and regCode.
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        params.put("regCode", regCode);
        httpClient.postRequest("auth/register/", params, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {

                AccountModel accountModel = AccountModel.getData(responseObj, AccountModel.class);
                handler.success(statusCode, accountModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 注册
     */
    public void signup(AsyncHttpClient httpClient, final ApiHandle handler, String email, String password, String regCode,
                       String wechatId, String wechatToken) {
        // Registers and links a WeChat identity in one call by adding wechatId and wechatToken to
        // the same auth/register/ form.
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        params.put("regCode", regCode);
        params.put("wechatId", wechatId);
        params.put("wechatToken", wechatToken);
        httpClient.postRequest("auth/register/", params, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {

                AccountModel accountModel = AccountModel.getData(responseObj, AccountModel.class);
                handler.success(statusCode, accountModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    public void editProfile(AsyncHttpClient httpClient, final ApiHandle handler, Account account) {
        // Switches the shared client to token authorization before setAuthorization reads the
        // rank; the change is not undone, so later calls on this client also send the token.
        httpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        // For example, an account id of 42 gives "user/42/edit-profile/".
        String url = String.format("user/%s/edit-profile/", account.getId());
        RequestParams params = new RequestParams();
        // The boolean is sent as a string flag: true becomes "1" and false becomes "0".
        if (account.getSex()) {
            params.put("sex", "1");
        } else {
            params.put("sex", "0");
        }
        params.put("avatar", account.getAvatar());
        params.put("name", account.getName());
        httpClient.putRequest(url, params, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                // Unlike the other methods, the raw "result" text is passed on without being
                // mapped to a model.
                handler.success(statusCode, responseObj);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 微信登陆
     */
    public void wechat_login(AsyncHttpClient httpClient, final ApiHandle handler, String code, String state, String app) {
        // The WeChat code, state and app values go to auth/wechat/, and the result is mapped to
        // WechatAccountModel rather than AccountModel.
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("state", state);
        params.put("app", app);
        httpClient.postRequest("auth/wechat/", params, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                WechatAccountModel wechatAccountModel = WechatAccountModel.getData(responseObj, WechatAccountModel.class);
                handler.success(statusCode, wechatAccountModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    public void lookupEmail(AsyncHttpClient httpClient, final ApiHandle handler, String email, String wechatId) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("wechatId", wechatId);
        // This is a GET, so email and wechatId travel in the query string.
        httpClient.getRequest("auth/email-lookup/", params, new AsyncHttpClient.ResponseHandler() {

            @Override
            public void success(int statusCode, String responseObj) {
                LookupEmailModel lookupEmailModel = LookupEmailModel.getData(responseObj, LookupEmailModel.class);
                handler.success(statusCode, lookupEmailModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    public void bindEmail(AsyncHttpClient httpClient, final ApiHandle handler, String email, String password, String wechatId,
                          String wechatToken) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);
        params.put("wechatId", wechatId);
        params.put("wechatToken", wechatToken);
        // Links an email account to a WeChat identity; the response is mapped to an AccountModel,
        // as in login.
        httpClient.postRequest("auth/bind/", params, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                AccountModel accountModel = AccountModel.getData(responseObj, AccountModel.class);
                handler.success(statusCode, accountModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }
}
