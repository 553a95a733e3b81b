/*
 * Edits a backpack's name and departure. onCreate fills the form from the intent's extras, and the
 * save button sends both fields with the backpack id through SaveStrokeSettingApi. The API's
 * callbacks then close the loading dialog and, on success, finish with a result.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.SaveStrokeSettingApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;

/**
 * 背包设置：edits a backpack's name and departure. A save returns "save" = true so the list
 * reloads; leaving by the toolbar returns nothing.
 */
public class BackpackSettingActivity extends BaseActivity implements BaseApi.ApiHandle {

    private String backpackId;
    private EditText nameText;
    private EditText departText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_setting);
        setupToolbar();
        navigationMiddle.setText(R.string.backpack_setting_title);

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras, and the id read here goes with every save.
        backpackId = extras.getString("backpack_id");
        ((SimpleDraweeView) findViewById(R.id.backpack_setting_cover)).setImageURI(Uri.parse(extras.getString("backpack_pic_url", "")));
        nameText = (EditText) findViewById(R.id.backpack_setting_name);
        departText = (EditText) findViewById(R.id.backpack_setting_depart);
        // The name and departure come from the "backpack_pic_name" and "backpack_pic_depart"
        // extras and are shown for editing.
        nameText.setText(extras.getString("backpack_pic_name"));
        departText.setText(extras.getString("backpack_pic_depart"));
        findViewById(R.id.backpack_setting_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                // Both fields are trimmed, so surrounding spaces are never saved; an empty field
                // is sent as an empty string.
                params.put("name", nameText.getText().toString().trim());
                params.put("depart", departText.getText().toString().trim());
                // The dialog stays up until loadFinish.
                showLoadingDialog();
                SaveStrokeSettingApi.getInstance().commit(getHttpClient(), BackpackSettingActivity.this, params, backpackId);
            }
        });
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        // This is the only place in this class that sets a result or finishes.
        setResult(RESULT_OK, new Intent().putExtra("save", true));
        finish();
    }

    @Override
    public void loadFinish() {
        dismissLoadingDialog();
    }
}
