/*
 * Loads one card's details by id and delivers the parsed CardDetailsModel to the caller's
 * ApiHandle, then signals loadFinish when the client reports the request finished. The private
 * constructor leaves getInstance as the only way to obtain the shared instance.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.CardDetailsModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

/**
 * 故事详情 api
 *
 */
public class CardDetailsApi extends BaseApi
{
    private static CardDetailsApi mInstance = null;

    private CardDetailsApi()
    {
    }

    public static CardDetailsApi getInstance()
    {
        if (mInstance == null) mInstance = new CardDetailsApi();
        return mInstance;
    }

    public void getCardDetails(AsyncHttpClient mClient, final ApiHandle mHandler, String mCardID)
    {
        // For example, card id "42" gives the relative path "card/42/".
        String url = String.format("card/%s/", mCardID);
        // The logged address joins a fixed host prefix to the path and is used only for logging.
        // getRequest receives the relative path.
        LogUtils.e("card detail 链接：http://rest.travelapp.example/" + url);
        mClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                CardDetailsModel model = CardDetailsModel.getData(responseObj, CardDetailsModel.class);
                mHandler.success(statusCode, model);
            }

            @Override
            public void finish()
            {
                mHandler.loadFinish();
            }
        });
    }
}
