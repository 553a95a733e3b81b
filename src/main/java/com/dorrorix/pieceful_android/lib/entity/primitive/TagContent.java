/*
 * Holds a tag, its contents and an image URL as three strings, each null until set; unlike the
 * picture getters in Backpack, getImgUrl returns the stored value unchanged.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

public class TagContent implements Serializable {

    private String tag;
    private String contents;
    private String imgUrl;

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContents() {
        return contents;
    }

    public String getTag() {
        return tag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
