/*
 * Lists a backpack's transit entries in a vertical RecyclerView. onCreate binds the views, titles
 * the toolbar, and takes the BackpackFullModel from the BackpackInfoManager singleton. It then
 * calls initView, which builds a BackpackTrafficAdapter from that model's transit data.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackTrafficAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;

public class BackpackInfoTrafficActivity extends BaseActivity {

    @Bind(R.id.recycleview_backpack_traffic)
    RecyclerView recycleviewBackpackTraffic;

    private BackpackFullModel backpackFullModel;

    private BackpackTrafficAdapter backpackTrafficAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_info_traffic);
        ButterKnife.bind(this);
        setupToolbar();
        navigationMiddle.setText(getResources().getString(R.string.traffic));

        // Must be read before initView, because the adapter there is built from this model's
        // getTransit().
        backpackFullModel= BackpackInfoManager.Instance().getBackpackFullModel();
        initView();
    }

    private void initView(){

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewBackpackTraffic.setLayoutManager(layoutManager);

        // The adapter is built once with the transit data read in onCreate and attached to the
        // list.
        backpackTrafficAdapter=new BackpackTrafficAdapter(this,backpackFullModel.getTransit());
        recycleviewBackpackTraffic.setAdapter(backpackTrafficAdapter);
    }
}
