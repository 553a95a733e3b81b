/*
 * Loads one POI's details by id and delivers the parsed PoiDetailsModel to the caller's ApiHandle,
 * then loadFinish when the client reports the request finished. The private constructor leaves
 * getInstance as the only way to reach the shared instance.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.PoiDetailsModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

/**
 * 获取 POI 详情 api
 *
 */
public class PoiDetalsApi extends BaseApi
{
    private static PoiDetalsApi mInstance = null;

    private PoiDetalsApi()
    {
    }


    public static PoiDetalsApi getInstance()
    {
        if (mInstance == null) mInstance = new PoiDetalsApi();
        return mInstance;
    }

    public void getPoiDetails(AsyncHttpClient mClient, final ApiHandle mHandle, String mPoiID)
    {
        // For example, POI id "9" gives "poi/9/". The same id with "cards/" appended is the
        // PoiCardsApi path.
        String url = String.format("poi/%s/", mPoiID);
        // The logged address is used only for logging. getRequest gets the relative path.
        LogUtils.e("Poi详情连接：http://rest.travelapp.example/" + url);

        mClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                PoiDetailsModel model = PoiDetailsModel.getData(responseObj, PoiDetailsModel.class);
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
