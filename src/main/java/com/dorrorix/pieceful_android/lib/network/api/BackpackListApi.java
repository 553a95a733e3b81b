/*
 * Fetches the current user's backpack list and a sample backpack from the server through one
 * shared instance, and passes each parsed JSON model to the caller's ApiHandle. Each method gives
 * the client a relative path and a ResponseHandler. That handler's success parses the body and
 * forwards the model, and its finish calls loadFinish. No failure callback is overridden, so on an
 * error the caller hears only loadFinish, if the client issues it.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.entity.BackpackListModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class BackpackListApi extends BaseApi
{
    /**
     * Created lazily by Instance and then reused for every later call.
     */
    private static BackpackListApi _Instance = null;

    public static BackpackListApi Instance()
    {
        if (_Instance == null)
            _Instance = new BackpackListApi();
        return _Instance;
    }

    public void getBackpackList(AsyncHttpClient httpClient, final ApiHandle handler)
    {
        // The user id comes from the AccountManager of the client's context. A null id is
        // formatted by String.format as the text "null" in the path.
        String user_id = AccountManager.getInstance(httpClient.getContext()).getUserId();
        // For example, user id "15" gives "user/15/backpacks/".
        String url = String.format("user/%s/backpacks/", user_id);
        httpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                BackpackListModel backpackListModel = BackpackListModel.getData(responseObj, BackpackListModel.class);
                handler.success(statusCode, backpackListModel);
            }

            @Override
            public void finish()
            {
                handler.loadFinish();
            }
        });
    }

    public void getBackpackSample(AsyncHttpClient httpClient, final ApiHandle handler)
    {
        httpClient.getRequest("backpack/sample/", null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                BackpackModel backpackModel = BackpackModel.getData(responseObj, BackpackModel.class);
                // The sample flag is set locally after parsing, so the backpack forwarded to the
                // handler is marked as a sample whatever the response contains.
                backpackModel.getBackpack().setSample(true);
                handler.success(statusCode, backpackModel);
            }

            @Override
            public void finish()
            {
                handler.loadFinish();
            }
        });
    }
}
