/*
 * A serializable holder of three strings, each set on its own; nothing here checks or parses them,
 * so each stays null until its setter runs.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * What a share sends: title, text and the web page's address.
 */
public class ShareMessage implements Serializable {
    private String title;
    private String content;
    /**
     * Kept as plain text; nothing here checks that it forms a valid address.
     */
    private String webPageUrl;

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

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }
}
