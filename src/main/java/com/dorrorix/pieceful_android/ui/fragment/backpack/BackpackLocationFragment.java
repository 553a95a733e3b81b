/*
 * Shows the point-of-interest cards of one city in the current backpack as an expandable list
 * below a city header. onAttach reads the city id, name, picture URL and bounds from the fragment
 * arguments and takes the type chooser from the host BackpackInfoActivity. onCreateView then
 * builds the adapter, the header and the data, in that order. mCopyPoiCards keeps every card in
 * the city, while mPoiCards, which is given to the adapter, holds the cards for the chosen tag in
 * the chosen order; filter and sort rebuild it from the copy. Sorting by distance is asynchronous
 * and finishes in onLocation.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackLocationAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackPackDetailManager;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.common.tools.FilterTools;
import com.dorrorix.pieceful_android.lib.common.tools.LocationTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.common.DropDownExpandableListView;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.DensityUtil;
import com.dorrorix.pieceful_android.lib.utils.DeviceUtils;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackSearchActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.DestinationDitailsActivity;
import com.dorrorix.pieceful_android.ui.common.TypeChooseView;

import java.util.ArrayList;

/**
 * 背包行程卡片
 */
public class BackpackLocationFragment extends BaseFragment implements LocationTools.OnLocationListener {

    /**
     * Argument keys a caller must fill when creating this fragment; onAttach reads all four.
     * CITY_BOUNDS must hold a parcelable LatLngBounds.
     */
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";
    public static final String CITY_PIC_URL = "city_pic_url";
    public static final String CITY_BOUNDS = "city_bounds";
    @Bind(R.id.expand_backpack_location)
    ExpandableListView mExpandableListView;

    private String mCityID;
    private String mCityName;
    private String mCityPicUrl;
    private LatLngBounds mBounds;
    private BackpackLocationAdapter mAdapter;


    private TypeChooseView mTypeChooseView;
    /**
     * Handed to the adapter and never reassigned: every change clears and refills it in place,
     * then calls notifyDataSetChanged.
     */
    private ArrayList<PoiCard> mPoiCards = new ArrayList<>();
    /**
     * All cards inside the city, filled once in initData and never cleared, so a later tag change
     * can bring back cards that an earlier tag hid.
     */
    private ArrayList<PoiCard> mCopyPoiCards = new ArrayList<>();

    /**
     * Kept from onAttach because the header and its click handlers use it after attach.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Arguments must be set before the fragment is attached; without them getArguments returns
        // null and the next line fails.
        Bundle mBundle = getArguments();
        mCityID = mBundle.getString(CITY_ID);
        mCityName = mBundle.getString(CITY_NAME);
        mCityPicUrl = mBundle.getString(CITY_PIC_URL);
        mBounds = mBundle.getParcelable(CITY_BOUNDS);
        // The host must be a BackpackInfoActivity whose type chooser already exists, because
        // initData reads its tag and its sort.
        mTypeChooseView = ((BackpackInfoActivity) context).getTypeChooseView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_backpack_location, container, false);
        ButterKnife.bind(this, view);
        //设置背景颜色
        setBackgroundColor(view);
        // The order matters: initView creates mAdapter, which initData reaches through sort when
        // it calls notifyDataSetChanged.
        initView();
        initHeadView();
        initData();
        return view;
    }

    private void initView() {
        mAdapter = new BackpackLocationAdapter(getContext(), mPoiCards, mExpandableListView);
        mExpandableListView.setAdapter(mAdapter);
    }

    private void initHeadView() {
        // The header is inflated without a parent and then added to the list, which the cast below
        // requires to be a DropDownExpandableListView.
        View mHeadView = LayoutInflater.from(context).inflate(R.layout.layout_backpack_loc_head, null);
        ((DropDownExpandableListView) mExpandableListView).addHeaderView(mHeadView, -DensityUtil.dip2px(context, 45));
        LinearLayout mLinSearch = (LinearLayout) mHeadView.findViewById(R.id.lin_search);
        TextView mTvHead = (TextView) mHeadView.findViewById(R.id.tv_backpack_loc_head_city_name);
        SimpleDraweeView mHeadSimpleDraweeView = (SimpleDraweeView) mHeadView.findViewById(R.id.backpack_loc_head_image);
        mLinSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.next(context, BackpackSearchActivity.class);
            }
        });
        mTvHead.setText(mCityName);
        int mHeadWidth = DeviceUtils.getScreenWidth(context);
        int mHeadHeight = DensityUtil.dip2px(context, 120);
        // Requests the city picture at the header's size: the screen width in pixels by the pixel
        // height of 120 dp.
        String mNewCityPicUrl = ImageUtils.changeImageUrlSize(mCityPicUrl,
                mHeadWidth, mHeadHeight);
        mHeadSimpleDraweeView.setImageURI(Uri.parse(mNewCityPicUrl));
        mHeadSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city's detail page, passing this fragment's city id and the city
                // destination type.
                Bundle mBundle = new Bundle();
                mBundle.putInt("type_destinal", DestinationDitailsActivity.TYPE_DESTINATION_CITY);
                mBundle.putString("destination_id", mCityID);
                ActivityUtils.next(context,
                        DestinationDitailsActivity.class, mBundle);
            }
        });
    }

    private void initData() {
        showLoadingDialog();
        // Reads the cards for this city from the backpack model that BackpackInfoManager currently
        // holds.
        ArrayList<PoiCard> poiCards = BackPackDetailManager.getDestinationDetail(
                BackpackInfoManager.Instance().getBackpackFullModel(), mCityID).getPois();
        // Cards are first narrowed by city id and bounds into the copy, then by the chosen tag
        // into the shown list, and finally put in the chosen order.
        mCopyPoiCards.addAll(FilterTools.filterByCityID(poiCards, mCityID, mBounds));
        mPoiCards.addAll(FilterTools.filterByTag(mCopyPoiCards, mTypeChooseView.getCheckedTag()));
        sort(mTypeChooseView.getCheckedSort());
        dismissLoadingDialog();
    }

    /**
     * Rebuilds the shown list from the full copy for the current tag, then reapplies the current
     * sort so the order survives a tag change.
     */
    public void filter() {
        mPoiCards.clear();
        mPoiCards.addAll(FilterTools.filterByTag(mCopyPoiCards, mTypeChooseView.getCheckedTag()));
        this.sort(mTypeChooseView.getCheckedSort());
    }

    /**
     * SORT_DEFAULT rebuilds the tag-filtered list in the copy's order, which also undoes an
     * earlier heat or distance order. SORT_HEAT reorders the current list. SORT_DISTANCE only
     * starts locating and leaves the list as it is until onLocation. Any other value changes
     * nothing and notifies nothing.
     */
    public void sort(int sort) {
        LocationTools mLocationTools;
        switch (sort) {
            case TypeChooseView.SORT_DEFAULT:
                mPoiCards.clear();
                mPoiCards.addAll(FilterTools.filterByTag(mCopyPoiCards, mTypeChooseView.getCheckedTag()));
                mAdapter.notifyDataSetChanged();
                break;
            case TypeChooseView.SORT_HEAT:
                //根据热度排序
                ArrayList<PoiCard> mData = FilterTools.filterByHeat(mPoiCards);
                mPoiCards.clear();
                mPoiCards.addAll(mData);
                mAdapter.notifyDataSetChanged();
                break;
            case TypeChooseView.SORT_DISTANCE:
                // Each distance sort creates a new LocationTools and registers this fragment as
                // the listener that receives the position.
                mLocationTools = new LocationTools();
                mLocationTools.setOnLocationListener(this);
                mLocationTools.startLocation(context);
                break;
        }
    }

    @Override
    public void onLocation(LatLng latLng) {
        // Orders the current list, which is already filtered by tag, by distance from the reported
        // position, then refreshes the list.
        ArrayList<PoiCard> mData = FilterTools.filterByDistance(mPoiCards, latLng);
        mPoiCards.clear();
        mPoiCards.addAll(mData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
