/*
 * Uploads a bitmap as a form field through one lazily created shared instance. The image is
 * JPEG-encoded at full quality, Base64-encoded, and posted as the "imgData" parameter. The
 * response is parsed into an UploadImageModel, and failure codes reach the caller too.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import android.graphics.Bitmap;
import android.util.Base64;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.UploadImageModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

import java.io.ByteArrayOutputStream;

public class UploadImageApi extends BaseApi {
    private static UploadImageApi mInstance =null;
    private UploadImageApi(){

    }

    public static UploadImageApi getInstance(){
        if (mInstance==null){
            mInstance= new UploadImageApi();
        }
        return mInstance;
    }

    /**
     * 上传图片
     * @param mHttpClient
     * @param bm 要上传的图片
     * @param handle
     */
    public void uploadImage(AsyncHttpClient mHttpClient,Bitmap bm,final FileApiHandle handle){
        // The whole compressed image is held in memory as a byte array before encoding, and the
        // Base64 text is about a third larger.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail and gives the largest file; JPEG stores no alpha
        // channel, so transparency is lost.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] buffer = out.toByteArray();
        // Base64.DEFAULT breaks the output into lines every 76 characters.
        String photo = Base64.encodeToString(buffer, 0, buffer.length,
                Base64.DEFAULT);
        RequestParams params = new RequestParams();
        params.put("imgData", photo);

        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String mUrl="images/uploadImageData/";
        // This handler also overrides failure, so the FileApiHandle receives the error code as
        // well as success and finish.
        mHttpClient.postRequest(mUrl, params, new AsyncHttpClient.FileResponseHandler() {

            @Override
            public void success(int statusCode, String responseObj) {
                UploadImageModel model = UploadImageModel.getData(responseObj, UploadImageModel.class);
                handle.success(statusCode,model);
            }

            @Override
            public void failure(int code) {
                handle.failure(code);
            }

            @Override
            public void finish() {
                handle.loadFinish();
            }
        });

    }

}
