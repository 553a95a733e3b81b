/*
 * Fetches one page of featured cards for a destination, with the caller choosing where the page
 * starts. It forwards the parsed DestinationCardModel to the ApiHandle before loadFinish. It
 * returns the same model type as DestinationCardApi, so a handler can treat both results alike.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.DestinationCardModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class DestFeaturedCardsApi extends BaseApi
{
    private static DestFeaturedCardsApi mInstance = null;

    public static DestFeaturedCardsApi getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new DestFeaturedCardsApi();
        }
        return mInstance;
    }

    public void getData(AsyncHttpClient client, final ApiHandle handle, String destId, int start)
    {
        String url = String.format("destination/%s/featured-cards/", destId);
        RequestParams params = new RequestParams();
        // The int start is sent as a query value. For example, destId "7" with start 20 requests
        // "destination/7/featured-cards/" with start=20.
        params.put("start", start);

        client.getRequest(url, params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                DestinationCardModel model = DestinationCardModel.getData(responseObj, DestinationCardModel.class);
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
