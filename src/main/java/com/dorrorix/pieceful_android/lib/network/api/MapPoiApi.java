/*
 * Queries map points of interest with caller-supplied parameters and forwards the parsed
 * MapPoiModel to the ApiHandle, then loadFinish when the client finishes. It has the same shape as
 * MapDestinationsApi but uses a different endpoint and model.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.MapPoiModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

import java.util.Map;

public class MapPoiApi extends BaseApi
{
    private static MapPoiApi _Instance = null;

    public static MapPoiApi Instance()
    {
        if (_Instance == null)
            _Instance = new MapPoiApi();
        return _Instance;
    }

    public void getMapPois(AsyncHttpClient httpClient, final ApiHandle handler, Map<String, String> hashMap)
    {
        // The map's entries become the request parameters as they are, and no keys are added here.
        RequestParams params = new RequestParams(hashMap);
        httpClient.getRequest("map/pois/", params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                MapPoiModel mapPoiModel = MapPoiModel.getData(responseObj, MapPoiModel.class);
                handler.success(statusCode, mapPoiModel);
            }

            @Override
            public void finish()
            {
                handler.loadFinish();
            }
        });
    }
}
