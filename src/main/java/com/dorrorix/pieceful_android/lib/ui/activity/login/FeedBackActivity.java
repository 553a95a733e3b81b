/*
 * A feedback screen: onCreate binds the toolbar, text box and send button, and send trims the
 * text, rejects it when empty, then posts it as the content parameter while the loading dialog
 * shows.
 */
package com.dorrorix.pieceful_android.lib.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.config.Urls;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.ToastUtil;
import com.loopj.android.http.RequestParams;

/**
 * 意见反馈：sends the user's text to the feedback endpoint.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setupToolbar();
        navigationMiddle.setText(R.string.feedback_title);
        contentText = (EditText) findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimming makes input of only spaces empty, so it is rejected below with a toast and no
        // request is sent.
        String content = contentText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, getString(R.string.feedback_empty));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("content", content);
        showLoadingDialog();
        // The response body is ignored; reaching success is enough to thank the user and close.
        getHttpClient().postRequest(Urls.kFeedbackUrl, params, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                ToastUtil.show(FeedBackActivity.this, getString(R.string.feedback_thanks));
                // Qualified with FeedBackActivity.this because inside this handler a bare finish()
                // would call the handler's own finish method below, not close the screen.
                FeedBackActivity.this.finish();
            }

            @Override
            public void finish() {
                // Hides the dialog shown before the request; this is the handler's finish, not the
                // activity's.
                dismissLoadingDialog();
            }
        });
    }
}
