/*
 * Holds the account and token returned by a login or registration call. Either one stays null
 * until it is set.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Account;

/**
 * @ClassName: AccountModel
 * @Description: 登录或注册返回的账号与token
 */
public class AccountModel extends BaseModel {
    private Account account;
    /**
     * Kept exactly as received; this class neither checks nor stores the token anywhere.
     */
    private String token;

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
}
