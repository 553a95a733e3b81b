/*
 * Pairs a tag with its contents text; the only constructor takes both, so no instance exists
 * without passing each, though either may still be null.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

public class DefaultCard implements Serializable {

    private String tag;
    private String contents;

    public DefaultCard(String tag, String contents) {
        this.tag = tag;
        this.contents = contents;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getTag() {
        return tag;
    }

    public String getContents() {
        return contents;
    }
}
