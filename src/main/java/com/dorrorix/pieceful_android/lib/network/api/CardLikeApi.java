/*
 * Sends a like for one card as a POST with no parameters and passes the parsed CardLikeModel to
 * the caller's ApiHandle, followed by loadFinish from the client's finish callback. One lazily
 * created instance is shared.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.CardLikeModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class CardLikeApi extends BaseApi
{
    private static CardLikeApi mInstance = null;

    public static CardLikeApi getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new CardLikeApi();
        }
        return mInstance;
    }

    public void like(AsyncHttpClient client, final ApiHandle handle, String cardId)
    {
        // For example, card id "42" gives "card/42/like/". The null params mean the POST carries
        // no body fields.
        String url = String.format("card/%s/like/", cardId);
        client.postRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                CardLikeModel model = CardLikeModel.getData(responseObj, CardLikeModel.class);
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
