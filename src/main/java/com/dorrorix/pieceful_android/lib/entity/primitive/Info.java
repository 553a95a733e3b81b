/*
 * A title with its text, held as two strings.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * A titled paragraph of a country page.
 */
public class Info implements Serializable {
    /**
     * Either string stays null until set; nothing here supplies a default.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
