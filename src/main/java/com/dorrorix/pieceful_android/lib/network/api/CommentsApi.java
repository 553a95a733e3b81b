/*
 * Posts new comments and replies to a card and reads its comment list, all on the same
 * "card/{id}/comments/" path. Both posting methods raise the client's request rank before sending
 * and parse the response into a single Comment. getComments parses a CommentListModel instead. In
 * every method the handler's success receives the parsed model, and loadFinish comes from the
 * client's finish callback.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.BaseModel;
import com.dorrorix.pieceful_android.lib.entity.CommentListModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Comment;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

public class CommentsApi extends BaseApi
{
    /**
     * Has no initializer, so it starts as null and is created by the first getInstance call.
     */
    private static CommentsApi mInstance;

    public static CommentsApi getInstance()
    {
        if (mInstance == null) mInstance = new CommentsApi();
        return mInstance;
    }

    public void sendComments(AsyncHttpClient client, final ApiHandle handle, String cardID, String content)
    {
        // The rank is set on the passed client before postRequest is called, so it is in place
        // when this request is issued.
        client.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url = String.format("card/%s/comments/", cardID);
        RequestParams params = new RequestParams();
        params.put("content", content);
        client.postRequest(url, params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                // The response is parsed as one Comment, the comment just posted, not as a list.
                Comment mComment = BaseModel.getData(responseObj, Comment.class);
                handle.success(statusCode, mComment);
            }

            @Override
            public void finish()
            {
                handle.loadFinish();
            }
        });
    }

    public void reply(AsyncHttpClient client, final ApiHandle handle, String cardId, String replyId, String content)
    {
        // As in sendComments, the rank is set on the client before the POST goes out.
        client.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url = String.format("card/%s/comments/", cardId);
        RequestParams params = new RequestParams();
        // A reply differs from a new comment only by the extra "reply" parameter, which carries
        // replyId. The path is the same.
        params.put("reply", replyId);
        params.put("content", content);
        client.postRequest(url, params, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                Comment mComment = BaseModel.getData(responseObj, Comment.class);
                handle.success(statusCode, mComment);
            }

            @Override
            public void finish()
            {
                handle.loadFinish();
            }
        });
    }

    public void getComments(AsyncHttpClient client, final ApiHandle handle, String cardID)
    {
        String url = String.format("card/%s/comments/", cardID);
        LogUtils.e("获取评论：http://rest.travelapp.example/" + url);
        // The GET sends no parameters, so unlike the paged destination calls it passes no start
        // value.
        client.getRequest(url, null, new AsyncHttpClient.ResponseHandler()
        {
            @Override
            public void success(int statusCode, String responseObj)
            {
                CommentListModel model = CommentListModel.getData(responseObj, CommentListModel.class);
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
