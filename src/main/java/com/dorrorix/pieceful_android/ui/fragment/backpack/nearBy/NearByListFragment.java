/*
 * Shows nearby Poi cards in an expandable list and reorders them by the sort type of its host
 * activity. Cards arrive as MapPoiEvent posts on the default EventBus, received only between
 * onStart and onStop. Heat sorting happens at once. Distance sorting starts a location request and
 * reorders the cards in onLocation when a position arrives. The list given to the adapter is
 * refilled in place, never replaced, and then notifyDataSetChanged is called.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackLocationAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.FilterTools;
import com.dorrorix.pieceful_android.lib.common.tools.LocationTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.eventbus.MapPoiEvent;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoNearbyActivity;
import com.dorrorix.pieceful_android.ui.common.TypeChooseView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NearByListFragment extends BaseFragment implements LocationTools.OnLocationListener {

    public NearByListFragment() {
    }

    @Bind(R.id.expand_nearby_list)
    ExpandableListView mExpandableListView;

    private ArrayList<PoiCard> mPoiCards = new ArrayList<>();
    private BackpackLocationAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_nearby_list, container, false);
        // Binding must come before initView, which hands mExpandableListView to the adapter.
        ButterKnife.bind(this, view);
        setBackgroundColor(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        mAdapter = new BackpackLocationAdapter(getContext(), mPoiCards, mExpandableListView);
        mExpandableListView.setAdapter(mAdapter);
    }

    private void initData() {
    }

    @Subscribe
    public void onMapPoiEvent(MapPoiEvent event) {
        // A null pois field keeps the previous cards but still re-sorts and refreshes them.
        if (event.pois != null) {
            mPoiCards.clear();
            mPoiCards.addAll(event.pois);
        }

        /*
        ** 更具 sort_type 类型排序
         */
        int sort = ((BackpackInfoNearbyActivity) getActivity()).getSort_type();
        // The host must be a BackpackInfoNearbyActivity or the cast above throws; a sort value
        // that matches no case refreshes nothing, even when new cards were copied in.
        switch (sort) {
            // 热门（默认）
            case TypeChooseView.SORT_DEFAULT:
                mAdapter.notifyDataSetChanged();
                break;

            // 热门程度
            case TypeChooseView.SORT_HEAT:
                // filterByHeat returns a new list, which is copied back so the adapter's list
                // instance stays the same.
                ArrayList<PoiCard> mData = FilterTools.filterByHeat(mPoiCards);
                mPoiCards.clear();
                mPoiCards.addAll(mData);
                mAdapter.notifyDataSetChanged();
                break;

            // 距离
            case TypeChooseView.SORT_DISTANCE:
                // A new LocationTools is created for each event, and mPoiCards already holds the
                // new cards, but the adapter is not notified until onLocation runs.
                LocationTools mLocationTools = new LocationTools();
                mLocationTools.setOnLocationListener(this);
                mLocationTools.startLocation(getContext());
                break;
        }

    }

    @Override
    public void onLocation(LatLng latLng) {
        // Reorders the cards by distance from latLng and refills the shared list in place, as with
        // heat sorting.
        ArrayList<PoiCard> mData = FilterTools.filterByDistance(mPoiCards, latLng);
        mPoiCards.clear();
        mPoiCards.addAll(mData);
        mAdapter.notifyDataSetChanged();

    }



    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mExpandableListView, so the list view must not be used after this point.
        ButterKnife.unbind(this);
    }
}
