/*
 * Fetches the popular trips of one destination and forwards the parsed DestinationTripsModel to
 * the caller's ApiHandle, then loadFinish from the client's finish callback. One lazily created
 * instance is shared by all callers.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.DestinationTripsModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class DestinationTripsApi extends BaseApi
{
    private static DestinationTripsApi mInstance = null;

    public static DestinationTripsApi getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new DestinationTripsApi();
        }
        return mInstance;
    }

    public void getData(AsyncHttpClient client, final ApiHandle handle, String destId)
    {
        // For example, id "7" gives "destination/7/popular-trips/". No query parameters are sent.
        String url = String.format("destination/%s/popular-trips/", destId);
        client.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                DestinationTripsModel model = DestinationTripsModel.getData(responseObj, DestinationTripsModel.class);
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
