/*
 * Edits the stored profile: onCreate copies the account's name, sex and avatar into the form, and
 * save writes the new name and sex into that same Account object and sends it through AccountApi
 * with this screen as the handle. The loading dialog opened in save is closed in loadFinish, while
 * success stores and announces the account and closes the screen.
 */
package com.dorrorix.pieceful_android.lib.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.entity.AccountModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Account;
import com.dorrorix.pieceful_android.lib.eventbus.AccountEvent;
import com.dorrorix.pieceful_android.lib.network.api.AccountApi;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.ui.common.CircleTransform;
import com.dorrorix.pieceful_android.lib.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人设置：shows the stored account and saves a new name and sex.
 */
public class SettingActivity extends BaseActivity implements BaseApi.ApiHandle {

    private Account account;
    private EditText nameText;
    private RadioButton maleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupToolbar();
        navigationMiddle.setText(R.string.setting_title);

        // Assumes an account is stored, since its fields are read right away.
        account = AccountManager.getInstance(this).getAccount();
        nameText = (EditText) findViewById(R.id.setting_name);
        maleButton = (RadioButton) findViewById(R.id.setting_male);
        nameText.setText(account.getName());
        // getSex true means male; both buttons are set so exactly one starts checked.
        maleButton.setChecked(account.getSex());
        ((RadioButton) findViewById(R.id.setting_female)).setChecked(!account.getSex());
        // With no avatar text the image view keeps its layout default; otherwise Picasso loads it
        // cropped round by CircleTransform.
        if (!TextUtils.isEmpty(account.getAvatar())) {
            Picasso.with(this).load(account.getAvatar()).transform(new CircleTransform()).into((ImageView) findViewById(R.id.setting_avatar));
        }
        findViewById(R.id.setting_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = nameText.getText().toString().trim();
        // A blank name is rejected before the account is touched, so nothing changes and no
        // request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, getString(R.string.setting_name_empty));
            return;
        }
        account.setName(name);
        // The female button is never read; male unchecked is taken as female.
        account.setSex(maleButton.isChecked());
        showLoadingDialog();
        AccountApi.Instance().editProfile(getHttpClient(), this, account);
    }

    /**
     * The profile was saved: the account is stored again, keeping its token, and announced.
     */
    @Override
    public void success(int statusCode, Object responseObj) {
        AccountModel model = new AccountModel();
        model.setAccount(account);
        model.setToken(AccountManager.getInstance(this).getToken());
        AccountManager.getInstance(this).saveAccount(model);
        // Subscribers receive the same Account object this screen edited.
        EventBus.getDefault().post(new AccountEvent(account));
        finish();
    }

    @Override
    public void loadFinish() {
        dismissLoadingDialog();
    }
}
