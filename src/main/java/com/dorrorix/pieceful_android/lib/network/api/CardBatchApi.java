/*
 * Posts a list of card ids to the batch endpoint and hands the parsed CardBatchModel to the
 * caller's ApiHandle, with loadFinish forwarded from the client's finish callback. The class is a
 * lazily created singleton, but it declares no private constructor, so it can also be constructed
 * directly.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.CardBatchModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

import java.util.List;

public class CardBatchApi extends BaseApi
{
    private static CardBatchApi mInstance = null;

    public static CardBatchApi getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new CardBatchApi();
        }
        return mInstance;
    }

    public void getData(AsyncHttpClient client, final ApiHandle handle, List<String> cardIds)
    {
        RequestParams params = new RequestParams();
        // The whole id list goes under the single "cards" key, and RequestParams decides how its
        // elements are encoded in the body.
        params.put("cards", cardIds);
        client.postRequest("card/batch/", params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                CardBatchModel model = CardBatchModel.getData(responseObj, CardBatchModel.class);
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
