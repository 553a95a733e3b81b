/*
 * Submits edited backpack information with a PUT and passes the parsed BackpackModel from the
 * response to the caller's ApiHandle, followed by loadFinish. As with the comment posts in
 * CommentsApi, the request rank is raised on the client before the request goes out.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.BackpackModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public class SaveStrokeSettingApi extends BaseApi
{
    private static SaveStrokeSettingApi mInstance = null;

    private SaveStrokeSettingApi()
    {
    }

    public static SaveStrokeSettingApi getInstance()
    {
        if (mInstance == null)
            mInstance = new SaveStrokeSettingApi();
        return mInstance;
    }

    /**
     * 编辑笔记本
     *
     */
    public void commit(AsyncHttpClient client, final ApiHandle handle, RequestParams params, String backpackId)
    {
        // For example, backpack id "3" gives "backpack/3/edit-info/". Which fields change depends
        // entirely on the params the caller built.
        String url = String.format("backpack/%s/edit-info/", backpackId);
        // The rank is set before putRequest, so it is in place when this request is issued.
        client.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        client.putRequest(url, params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                BackpackModel model = BackpackModel.getData(responseObj, BackpackModel.class);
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
