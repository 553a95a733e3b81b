/*
 * Persists the signed-in account as separate key-value pairs through SharedPreferencesUtils and
 * reads them back. saveAccount writes each Account field plus the session token. clearAccount
 * overwrites the same keys with empty values. getAccount, getToken, getUserId and isLogin read the
 * keys back with fallbacks. Instances hold only a context, so every instance sees the same stored
 * account. Login state depends solely on whether a user id is stored.
 */
package com.dorrorix.pieceful_android.lib;

import android.content.Context;
import android.text.TextUtils;

import com.dorrorix.pieceful_android.lib.entity.AccountModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Account;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;
import com.dorrorix.pieceful_android.lib.utils.SharedPreferencesUtils;

public class AccountManager {
    private Context context;
    /**
     * These are preference keys. saveAccount, clearAccount and the getters must use the same key
     * for each field, or reads will miss what was written.
     */
    private static final String EMAIL = "email";
    private static final String NAME = "name";
    private static final String SIGNATURE = "signature";
    private static final String BIRTHDAY = "birthday";
    private static final String AVATAR = "avatar";
    private static final String HOMECOVER = "homeCover";
    private static final String SEX = "sex";
    private static final String STATUS = "status";
    private static final String ID = "id";
    private static final String TOKEN = "token";

    /**
     * Returns a fresh object on each call rather than a shared one; this works because all state
     * lives in preferences.
     */
    public static AccountManager getInstance(Context context) {
        return new AccountManager(context);
    }

    public AccountManager(Context context) {
        this.context = context;
    }

    public void saveAccount(AccountModel accountModel) {
        // Any exception, such as a null accountModel or account, stops the writes where it occurs
        // and is only logged. Keys written before the failure keep their new values.
        try {
            Account account = accountModel.getAccount();
            SharedPreferencesUtils.setParam(context, EMAIL, account.getEmail());
            SharedPreferencesUtils.setParam(context, NAME, account.getName());
            SharedPreferencesUtils.setParam(context, SIGNATURE, account.getSignature());
            SharedPreferencesUtils.setParam(context, BIRTHDAY, account.getBirthday());
            SharedPreferencesUtils.setParam(context, AVATAR, account.getAvatar());
            SharedPreferencesUtils.setParam(context, HOMECOVER, account.getHomeCover());
            SharedPreferencesUtils.setParam(context, SEX, account.getSex());
            SharedPreferencesUtils.setParam(context, STATUS, account.getStatus());
            SharedPreferencesUtils.setParam(context, ID, account.getId());
            SharedPreferencesUtils.setParam(context, TOKEN, accountModel.getToken());
            LogUtils.i("Account保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("Account保存失败");
        }
    }

    public void clearAccount() {
        try {
            SharedPreferencesUtils.setParam(context, EMAIL, "");
            SharedPreferencesUtils.setParam(context, NAME, "");
            SharedPreferencesUtils.setParam(context, SIGNATURE, "");
            SharedPreferencesUtils.setParam(context, BIRTHDAY, "");
            SharedPreferencesUtils.setParam(context, AVATAR, "");
            SharedPreferencesUtils.setParam(context, HOMECOVER, "");
            // Sex is reset to false rather than an empty string, matching the Boolean cast and
            // false default in getAccount.
            SharedPreferencesUtils.setParam(context, SEX, false);
            SharedPreferencesUtils.setParam(context, STATUS, "");
            SharedPreferencesUtils.setParam(context, ID, "");
            SharedPreferencesUtils.setParam(context, TOKEN, "");
            LogUtils.i("账户已清空");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("账户清空失败");
        }
    }

    public Account getAccount() {
        // Builds a new Account each time from the stored values. Missing keys fall back to empty
        // strings or false, so a logged-out user yields an Account with blank fields rather than
        // null. The token is not part of it and is read through getToken.
        Account account = new Account();
        account.setEmail((String) SharedPreferencesUtils.getParam(context, EMAIL, ""));
        account.setName((String) SharedPreferencesUtils.getParam(context, NAME, ""));
        account.setSignature((String) SharedPreferencesUtils.getParam(context, SIGNATURE, ""));
        account.setBirthday((String) SharedPreferencesUtils.getParam(context, BIRTHDAY, ""));
        account.setAvatar((String) SharedPreferencesUtils.getParam(context, AVATAR, ""));
        account.setHomeCover((String) SharedPreferencesUtils.getParam(context, HOMECOVER, ""));
        account.setSex((Boolean) SharedPreferencesUtils.getParam(context, SEX, false));
        account.setStatus((String) SharedPreferencesUtils.getParam(context, STATUS, ""));
        account.setId((String) SharedPreferencesUtils.getParam(context, ID, ""));
        return account;
    }

    public String getToken() {
        return (String) SharedPreferencesUtils.getParam(context, TOKEN, "");
    }

    public String getUserId() {
        return (String) SharedPreferencesUtils.getParam(context, ID, "");
    }

    public boolean isLogin() {
        // After clearAccount the id is an empty string, so this returns false; the token is not
        // checked.
        if (TextUtils.isEmpty(getUserId()))
            return false;
        return true;
    }
}
