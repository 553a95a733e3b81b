/*
 * Shows the backpack's stay entries in a vertical RecyclerView. onCreate inflates the layout,
 * binds the view, sets the toolbar title to the hotel string and reads the shared model from
 * BackpackInfoManager. initView then hands getStay() to a BackpackHotelAdapter.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackHotelAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;

public class BackpackInfoHotelActivity extends BaseActivity {

    @Bind(R.id.recycleview_backpack_hotel)
    RecyclerView recycleviewBackpackHotel;

    private BackpackHotelAdapter backpackHotelAdapter;
    private BackpackFullModel backpackFullModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_info_hotel);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setupToolbar();
        navigationMiddle.setText(getResources().getString(R.string.hotel));
        // initView calls getStay on this model, so the manager must already hold it when this
        // screen opens.
        backpackFullModel = BackpackInfoManager.Instance().getBackpackFullModel();
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewBackpackHotel.setLayoutManager(layoutManager);
        backpackHotelAdapter = new BackpackHotelAdapter(this, backpackFullModel.getStay());
        recycleviewBackpackHotel.setAdapter(backpackHotelAdapter);
    }

}
