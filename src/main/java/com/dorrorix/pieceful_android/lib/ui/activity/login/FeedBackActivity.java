package com.dorrorix.pieceful_android.lib.ui.activity.login;

import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;

public class FeedBackActivity extends BaseActivity {
}
