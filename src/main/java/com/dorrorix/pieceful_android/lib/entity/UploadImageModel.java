/*
 * Holds the address of an uploaded image; it is null until set.
 */
package com.dorrorix.pieceful_android.lib.entity;

/**
 * @ClassName: UploadImageModel
 * @Description: 上传图片的地址
 */
public class UploadImageModel extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
