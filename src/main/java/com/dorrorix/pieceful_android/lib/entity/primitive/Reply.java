/*
 * A serializable holder with one string field, name, which stays null until setName is called.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * The comment that a comment answers.
 */
public class Reply implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
