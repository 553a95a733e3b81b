/*
 * Holds the text, link, image URL and tag of one card as four strings; there is only the default
 * constructor, so each field stays null until its setter is called, and its getter returns null
 * until then.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

public class CardContent implements Serializable {

    private String contents;
    private String href;
    private String imgUrl;
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContents() {
        return contents;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

}
