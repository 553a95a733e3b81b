/*
 * Serializable holder of account fields. Every field is a String except sex, which is a boolean.
 * The class only stores values: it performs no checks, conversions or defaults beyond Java's own.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * The user's account as the server sends it; AccountManager keeps each field under its own key.
 */
public class Account implements Serializable {
    private String id;
    private String email;
    private String name;
    private String signature;
    /**
     * Kept as text in whatever form it arrives; nothing here parses or validates it.
     */
    private String birthday;
    /**
     * avatar and homeCover hold picture references as strings; this class does not load them.
     */
    private String avatar;
    private String homeCover;
    /**
     * A primitive boolean, so an account built without this value reads as false.
     */
    private boolean sex;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHomeCover() {
        return homeCover;
    }

    public void setHomeCover(String homeCover) {
        this.homeCover = homeCover;
    }

    public boolean getSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
