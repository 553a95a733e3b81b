package com.dorrorix.pieceful_android.ui.activity.backpack;

import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;

public class BackpackDetailsActivity extends BaseActivity {
}
