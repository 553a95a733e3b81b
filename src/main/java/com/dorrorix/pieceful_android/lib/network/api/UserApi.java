/*
 * Fetches a user's profile by id through one lazily created shared instance, and hands the parsed
 * UserModel with the status code to the caller's handler.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.UserModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class UserApi extends BaseApi {

    private static UserApi _Instance = null;

    public static UserApi Instance() {
        if (_Instance == null) {
            _Instance = new UserApi();
        }

        return _Instance;
    }

    public void getUserInfo(AsyncHttpClient httpClient, final ApiHandle handler, String user_id) {
        // This path has no trailing slash, unlike the trip paths: id "7" gives "user/7".
        String url = String.format("user/%s", user_id);

        // No request rank is set before this call.
        httpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                UserModel userModel = UserModel.getData(responseObj, UserModel.class);

                handler.success(statusCode, userModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }
}
