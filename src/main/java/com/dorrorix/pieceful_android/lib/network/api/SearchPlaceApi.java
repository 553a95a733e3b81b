package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.PlacesModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

/**
 * Singleton wrapper for searching places by keyword.
 */
public class SearchPlaceApi extends BaseApi
{
    private static SearchPlaceApi mInstance = null;

    /**
     * Private constructor so the only instance comes from getInstance.
     */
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
        // key is put into the query string without URL encoding, so spaces or "&" in it change the
        // request.
        String url = String.format("search/place/?q=%s", key);
        httpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                // The handler receives the parsed PlacesModel with the status.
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
