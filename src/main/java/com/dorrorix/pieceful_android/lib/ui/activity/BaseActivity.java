/*
 * Subclasses call setupToolbar right after setContentView, since it looks the views up in the
 * content view, then pair each showLoadingDialog before a request with dismissLoadingDialog when
 * it ends; onDestroy dismisses any dialog still up.
 */
package com.dorrorix.pieceful_android.lib.ui.activity;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

/**
 * Base of the app's screens: the toolbar found by setupToolbar, a loading dialog and one HTTP
 * client per screen.
 */
public class BaseActivity extends FragmentActivity {

    protected ImageView navigationLeft;
    protected TextView navigationMiddle;
    protected ImageView navigationRight0;
    protected ImageView navigationRight1;

    private Dialog loadingDialog;
    private AsyncHttpClient httpClient;

    /**
     * Finds the toolbar of the content view; its left button closes the screen unless the screen
     * sets another listener.
     */
    protected void setupToolbar() {
        // The layout must contain navigation_left, since a listener is set on it below; the other
        // three may be absent and stay null.
        navigationLeft = (ImageView) findViewById(R.id.navigation_left);
        navigationMiddle = (TextView) findViewById(R.id.navigation_middle);
        navigationRight0 = (ImageView) findViewById(R.id.navigation_right0);
        navigationRight1 = (ImageView) findViewById(R.id.navigation_right1);
        navigationLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showLoadingDialog() {
        // Built once and reused; setCancelable(false) keeps the back key from closing it while a
        // request runs.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.AppDialogStyle);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        // Skipped while the screen is finishing, so the dialog is not opened over a closing
        // window.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never built or is already hidden, so extra calls are
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected AsyncHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new AsyncHttpClient(this);
        }
        return httpClient;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away so the dialog does not outlive its screen.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
