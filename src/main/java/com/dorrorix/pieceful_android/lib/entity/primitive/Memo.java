/*
 * A backpack memo: an id and its text.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * A memo of a backpack.
 */
public class Memo implements Serializable {
    /**
     * The id identifies the memo; content is free text, and both are null until set.
     */
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
