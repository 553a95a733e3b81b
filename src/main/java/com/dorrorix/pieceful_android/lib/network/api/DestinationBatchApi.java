/*
 * Posts a list of destination ids to the batch endpoint and passes the parsed
 * DestinationBatchModel to the caller's ApiHandle, then loadFinish when the client reports
 * completion. It has the same shape as CardBatchApi with destinations in place of cards, and
 * callers reach it through one lazily created instance.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.DestinationBatchModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

import java.util.List;

public class DestinationBatchApi extends BaseApi
{
    private static DestinationBatchApi mInstance = null;

    public static DestinationBatchApi getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new DestinationBatchApi();
        }
        return mInstance;
    }

    public void getData(AsyncHttpClient client, final ApiHandle handle, List<String> destinationIds)
    {
        RequestParams params = new RequestParams();
        // All ids go under the one "destinations" key. An empty list still issues the request,
        // because nothing here checks its size.
        params.put("destinations", destinationIds);
        client.postRequest("destination/batch/", params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                DestinationBatchModel model = DestinationBatchModel.getData(responseObj, DestinationBatchModel.class);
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
