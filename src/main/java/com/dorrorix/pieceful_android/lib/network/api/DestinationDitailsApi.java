/*
 * Loads the details of one destination by id and passes the parsed DestinationDitailsModel to the
 * caller's ApiHandle, then loadFinish once the client finishes. The single instance is made lazily
 * on the first getInstance call.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.entity.DestinationDitailsModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

public class DestinationDitailsApi extends BaseApi
{
    private static DestinationDitailsApi mInstance = null;

    public static DestinationDitailsApi getInstance()
    {
        if (mInstance == null) mInstance = new DestinationDitailsApi();
        return mInstance;
    }

    public void getDestinationDitails(AsyncHttpClient client, final ApiHandle handle, String destinationID)
    {
        // This path has no trailing slash. For example, id "7" gives "destination/7".
        String url = String.format("destination/%s", destinationID);
        // The logged address joins a fixed host to the path and is used only for logging.
        // getRequest receives the relative path.
        LogUtils.e("目的地详情：http://rest.travelapp.example/" + url);
        client.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                DestinationDitailsModel model = DestinationDitailsModel.getData(responseObj
                        , DestinationDitailsModel.class);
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
