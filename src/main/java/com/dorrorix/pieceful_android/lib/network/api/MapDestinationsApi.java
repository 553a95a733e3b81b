/*
 * Queries the destinations for a map view, using whatever key-value pairs the caller supplies as
 * request parameters. It forwards the parsed MapDestinationsModel to the ApiHandle before
 * loadFinish. Instance creates the shared object on first use.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.MapDestinationsModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

import java.util.Map;

public class MapDestinationsApi extends BaseApi
{
    private static MapDestinationsApi _Instance = null;

    public static MapDestinationsApi Instance()
    {
        if (_Instance == null)
            _Instance = new MapDestinationsApi();
        return _Instance;
    }

    public void getDestination(AsyncHttpClient httpClient, final ApiHandle handler, Map<String, String> hashMap)
    {
        // Each entry of the caller's map becomes a request parameter, so the keys must be names
        // the endpoint expects. This method adds no parameters of its own.
        RequestParams params = new RequestParams(hashMap);
        httpClient.getRequest("map/destinations/", params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                MapDestinationsModel mapDestinationsModel = MapDestinationsModel.getData(responseObj, MapDestinationsModel.class);
                handler.success(statusCode, mapDestinationsModel);
            }

            @Override
            public void finish()
            {
                handler.loadFinish();
            }
        });
    }
}
