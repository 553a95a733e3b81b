/*
 * Entry screen that routes a user. A stored login skips straight to the backpack list; otherwise
 * the login form shows, with an intro laid over it on first use. One click handler serves the
 * intro's start button, login and registration. Either request answers in success, which saves the
 * returned account and opens the list, while loadFinish closes the loading dialog.
 */
package com.dorrorix.pieceful_android.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.config.Constants;
import com.dorrorix.pieceful_android.lib.entity.AccountModel;
import com.dorrorix.pieceful_android.lib.network.api.AccountApi;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.SharedPreferencesUtils;
import com.dorrorix.pieceful_android.lib.utils.ToastUtil;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackListActivity;
import com.dorrorix.pieceful_android.ui.fragment.loading.LoadingPage1Fragment;

/**
 * The launcher: the intro on the app's first use, then logging in or registering; a logged-in
 * user goes straight to the backpack list.
 */
public class LoginActivity extends BaseActivity implements BaseApi.ApiHandle, View.OnClickListener {

    private View introView;
    private EditText emailText;
    private EditText passwordText;
    private EditText regCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved login opens the list and returns before the layout is set, so no views or fields
        // are initialised in that case.
        if (AccountManager.getInstance(this).isLogin()) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        introView = findViewById(R.id.login_intro);
        emailText = (EditText) findViewById(R.id.login_email);
        passwordText = (EditText) findViewById(R.id.login_password);
        regCodeText = (EditText) findViewById(R.id.login_reg_code);
        findViewById(R.id.login_intro_start).setOnClickListener(this);
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);

        // Defaults to true, so the intro shows on the first use and the flag is written false
        // right after.
        Boolean isFirstUseApp = (Boolean) SharedPreferencesUtils.getParam(this, Constants.LS_FIRST_USE_APP, true);
        // The flag is written false as soon as the intro is shown, so leaving the app during the
        // intro still counts as the first use done.
        if (isFirstUseApp) {
            introView.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().add(R.id.login_intro_content, new LoadingPage1Fragment()).commit();
            SharedPreferencesUtils.setParam(this, Constants.LS_FIRST_USE_APP, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both values are read on every click, including the intro button. The email is trimmed,
        // but the password is used exactly as typed, so spaces count.
        String email = emailText.getText().toString().trim();
        String password = passwordText.getText().toString();
        switch (v.getId()) {
            case R.id.login_intro_start:
                // Hides the intro overlay to reveal the form beneath, without sending any request.
                introView.setVisibility(View.GONE);
                break;
            case R.id.login_submit:
                // Both fields must be non-empty before a login is sent; otherwise only a toast
                // shows.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, getString(R.string.login_empty));
                } else {
                    showLoadingDialog();
                    AccountApi.Instance().login(getHttpClient(), this, email, password);
                }
                break;
            case R.id.login_register:
                String regCode = regCodeText.getText().toString().trim();
                // Registration also needs the code, checked after trimming, and shows the same
                // toast when any of the three is empty.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(regCode)) {
                    ToastUtil.show(this, getString(R.string.login_empty));
                } else {
                    showLoadingDialog();
                    AccountApi.Instance().signup(getHttpClient(), this, email, password, regCode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        // Only an account answer is acted on. It is saved first, so isLogin holds on the next
        // launch, and then the list opens.
        if (responseObj instanceof AccountModel) {
            AccountManager.getInstance(this).saveAccount((AccountModel) responseObj);
            openHome();
        }
    }

    @Override
    public void loadFinish() {
        dismissLoadingDialog();
    }

    /**
     * Finishing removes this screen, so pressing back from the list does not return to the login.
     */
    private void openHome() {
        startActivity(new Intent(this, BackpackListActivity.class));
        finish();
    }
}
