/*
 * Carries the result of a WeChat login: an Account, a WechatAccount, and the strings wechatOpenId,
 * wechatToken and token. Gson fills each one from a JSON key of the same name. All five fields
 * start null and have plain getters and setters.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Account;
import com.dorrorix.pieceful_android.lib.entity.primitive.WechatAccount;

/**
 * @ClassName: WechatAccountModel
 * @Description: 微信用户账号信息
 */
public class WechatAccountModel extends BaseModel {

    private Account account;
    private String wechatOpenId;
    /**
     * wechatToken and token are separate fields. Each is filled only from its own key, so one
     * never stands in for the other.
     */
    private String wechatToken;
    private String token;
    private WechatAccount wechatAccount;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public WechatAccount getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(WechatAccount wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public String getWechatToken() {
        return wechatToken;
    }

    public void setWechatToken(String wechatToken) {
        this.wechatToken = wechatToken;
    }
}
