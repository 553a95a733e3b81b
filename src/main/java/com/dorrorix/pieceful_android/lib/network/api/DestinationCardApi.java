/*
 * Pages through the cards of one destination, sending the caller's position as the start value. It
 * forwards the parsed DestinationCardModel to the ApiHandle, followed by loadFinish. The shared
 * instance is created on the first getInstance call.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.DestinationCardModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class DestinationCardApi extends BaseApi
{
    private static DestinationCardApi mInstance = null;

    public static DestinationCardApi getInstance()
    {
        if (mInstance == null) mInstance = new DestinationCardApi();
        return mInstance;
    }

    public void getCards(AsyncHttpClient client, final ApiHandle handle, String destinationID, int position)
    {
        String url = String.format("destination/%s/cards/", destinationID);
        RequestParams mParams = new RequestParams();
        // The position argument is sent under the name "start". For example, position 40 for id
        // "7" requests "destination/7/cards/" with start=40.
        mParams.put("start", position);
        client.getRequest(url, mParams, new AsyncHttpClient.ResponseHandler()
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
