package com.dorrorix.pieceful_android.lib.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;

/**
 * Base of the app's fragments: the toolbar inside the fragment's view, the app background, the
 * host screen's loading dialog and one HTTP client per fragment.
 */
public class BaseFragment extends Fragment {

    protected ImageView navigationLeft;
    protected TextView navigationMiddle;
    protected ImageView navigationRight0;
    protected ImageView navigationRight1;

    private AsyncHttpClient httpClient;

    /**
     * Finds the toolbar inside root; its left button closes the host screen unless the fragment
     * sets another listener.
     */
    protected void setupToolbar(View root) {
        // Call once root is inflated; it must hold navigation_left, or setting the listener below
        // throws on null.
        navigationLeft = (ImageView) root.findViewById(R.id.navigation_left);
        navigationMiddle = (TextView) root.findViewById(R.id.navigation_middle);
        navigationRight0 = (ImageView) root.findViewById(R.id.navigation_right0);
        navigationRight1 = (ImageView) root.findViewById(R.id.navigation_right1);
        navigationLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    protected void setBackgroundColor(View root) {
        root.setBackgroundResource(R.color.app_background);
    }

    public void showLoadingDialog() {
        // Does nothing when the host is not a BaseActivity, or when detached and getActivity is
        // null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    protected AsyncHttpClient getHttpClient() {
        if (httpClient == null) {
            // Uses the fragment's context, so call only while attached; kept for the fragment's
            // life.
            httpClient = new AsyncHttpClient(getContext());
        }
        return httpClient;
    }
}
