/*
 * Fetches the cards attached to one POI and forwards the parsed PoiCardsModel to the caller's
 * ApiHandle, then loadFinish. Unlike the destination card calls, the caller builds the request
 * parameters, so any paging values come from outside. Only getInstance can create the instance.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.PoiCardsModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

public class PoiCardsApi extends BaseApi
{
    private static PoiCardsApi mInstance = null;

    private PoiCardsApi()
    {
    }

    public static PoiCardsApi getInstance()
    {
        if (mInstance == null) mInstance = new PoiCardsApi();
        return mInstance;
    }

    public void getPoiCards(AsyncHttpClient mClient, RequestParams mParams, final ApiHandle mHandle, String mPoiID)
    {
        // For example, POI id "9" gives "poi/9/cards/".
        String url = String.format("poi/%s/cards/", mPoiID);
        LogUtils.e("Poi-cards详情连接：http://rest.travelapp.example/" + url);
        // The caller's mParams are passed to the client without change.
        mClient.getRequest(url, mParams, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                PoiCardsModel model = PoiCardsModel.getData(responseObj, PoiCardsModel.class);
                mHandle.success(statusCode, model);
            }

            @Override
            public void finish()
            {
                mHandle.loadFinish();
            }
        });
    }
}
