/*
 * Searches places by a text key and passes the parsed PlacesModel to the caller's ApiHandle, then
 * loadFinish when the client finishes. The search term is sent as "q" and is the only parameter.
 * getInstance is the only way to obtain the lazily created instance.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.PlacesModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class SearchPlaceApi extends BaseApi
{
    private static SearchPlaceApi mInstance = null;

    private SearchPlaceApi()
    {
    }

    public static SearchPlaceApi getInstance()
    {
        if (mInstance == null) mInstance = new SearchPlaceApi();
        return mInstance;
    }

    public void searchPlace(AsyncHttpClient httpClient, final ApiHandle handler, String key)
    {
        // key goes in the params, which URL-encode it, so spaces or "&" in it stay part of q.
        String url = "search/place/";
        // Nothing here checks key, so blank input still issues a request.
        httpClient.getRequest(url, new RequestParams("q", key), new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                // The parsed PlacesModel is forwarded to the handler without further processing.
                PlacesModel placesModel = PlacesModel.getData(responseObj, PlacesModel.class);
                handler.success(statusCode, placesModel);
            }

            @Override
            public void finish()
            {
                handler.loadFinish();
            }
        });
    }
}
