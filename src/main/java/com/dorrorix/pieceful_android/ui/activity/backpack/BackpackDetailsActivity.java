/*
 * Hosts one detail fragment, chosen by the launching intent, and hands that fragment every extra
 * the intent carries.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.CardDetailsFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.PoiDetalsFragment;

/**
 * 卡片或地点详情：backpack_detail_type为0时显示卡片（card_id），为1时显示地点（poi_id、type）
 */
public class BackpackDetailsActivity extends BaseActivity {

    public static final String BACKPACK_DETAIL_TYPE = "backpack_detail_type";
    public static final int TYPE_CARD = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_details);
        // Runs only on first creation, because after a recreation the fragment manager restores
        // the fragment it already holds; adding another here would stack a second one in the
        // frame.
        if (savedInstanceState == null) {
            // A missing extra counts as TYPE_CARD, and any value other than 0 picks the place
            // fragment.
            Fragment fragment = getIntent().getIntExtra(BACKPACK_DETAIL_TYPE, TYPE_CARD) == TYPE_CARD
                    ? new CardDetailsFragment() : new PoiDetalsFragment();
            // The fragment reads its ids from these forwarded extras.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.frame_backpack_detail, fragment).commit();
        }
    }
}
