/*
 * Fetches the popular boxes for one destination and forwards the parsed BoxModel to the caller's
 * ApiHandle, with loadFinish driven by the client's finish callback. A single lazily created
 * instance serves all callers.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.BaseModel;
import com.dorrorix.pieceful_android.lib.entity.BoxModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class DestFeaturedBoxesApi extends BaseApi
{
    private static DestFeaturedBoxesApi mInstance = null;

    public static DestFeaturedBoxesApi getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new DestFeaturedBoxesApi();
        }
        return mInstance;
    }

    public void getData(AsyncHttpClient client, final ApiHandle handle, String destId)
    {
        // This path uses the plural "destinations/" segment. For example, id "7" gives
        // "destinations/7/popular-boxes/".
        String url = String.format("destinations/%s/popular-boxes/", destId);
        client.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                // Parsed through BaseModel.getData, with BoxModel passed as the target class.
                BoxModel model = BaseModel.getData(responseObj, BoxModel.class);
                handle.success(statusCode, model);
            }

            @Override
            public void finish()
            {
                handle.loadFinish();
            }
        });
    }
}
