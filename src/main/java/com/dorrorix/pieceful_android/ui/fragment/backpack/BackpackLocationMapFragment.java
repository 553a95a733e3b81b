/*
 * Shows one city's points of interest from the current backpack as markers on a Baidu map, linked
 * to a swipeable card pager. onAttach reads the city id, name and bounds from the arguments.
 * onCreateView sets up the map and pager, then initData filters the backpack's POIs by city and by
 * the host's checked tag and orders them by the checked sort. initMap turns the ordered list into
 * one card per POI, and showPoisInMap redraws the markers with the selected one highlighted. Page
 * swipes and marker taps keep pager and map on the same index, and a compass tap starts live
 * location tracking.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.MapPoiPagerAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackPackDetailManager;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.FilterTools;
import com.dorrorix.pieceful_android.lib.common.tools.LocationTools;
import com.dorrorix.pieceful_android.lib.common.tools.MapPoiOpen;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.ui.common.MapPoiViewPager;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.common.TypeChooseView;
import com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy.NearByMapPageFragment;

import java.util.ArrayList;

public class BackpackLocationMapFragment extends BaseFragment implements LocationTools.OnLocationListener {

    /**
     * Argument keys read in onAttach; the caller must put the city id, the name and a parcelable
     * LatLngBounds under them.
     */
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";
    public static final String CITY_BOUNDS = "city_bounds";
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    private String mCityID;
    private String mCityName;
    private LatLngBounds mBounds;
    @Bind(R.id.viewPager)
    MapPoiViewPager viewPager;
    @Bind(R.id.no_Pois)
    TextView noPois;
    @Bind(R.id.compass)
    ImageView requestLocImageView;
    @Bind(R.id.rel_loc_background)
    RelativeLayout locBackground;
    private TypeChooseView mTypeChooseView;
    MapView mMapView;
    BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    MapPoiPagerAdapter mapPoiPagerAdapter;
    /**
     * POIs currently shown, in pager order: index i here is page i and also the marker tagged with
     * position i.
     */
    private ArrayList<PoiCard> mPoiCards = new ArrayList<PoiCard>();
    /**
     * City-filtered POIs before the tag filter, rebuilt by initData.
     */
    private ArrayList<PoiCard> mCopyPoiCards = new ArrayList<PoiCard>();
    /**
     * Receives fixes from mLocClient once the compass has been tapped.
     */
    public BDLocationListener myListener = new BackpackLocationMapFragment.MyLocationListenner();
    /**
     * Host context kept from onAttach so distance sort can start LocationTools.
     */
    private Context context;
    /**
     * Key for the POI index stored in each marker's extra info, read back in the marker click
     * listener.
     */
    private static final String BUNDLE_PARA_POSITION = "position";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // getArguments must be non-null and the host must be a BackpackInfoActivity, otherwise
        // this throws. mTypeChooseView is taken here because initData, run from onCreateView,
        // already reads its checked tag and sort.
        Bundle mBundle = getArguments();
        mCityID = mBundle.getString(CITY_ID);
        mCityName = mBundle.getString(CITY_NAME);
        mBounds = mBundle.getParcelable(CITY_BOUNDS);
        mTypeChooseView = ((BackpackInfoActivity)context).getTypeChooseView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_backpack_location_map, container, false);
        // Binding must come before the listener setup below, which uses requestLocImageView.
        ButterKnife.bind(this,view);
        setBackgroundColor(view);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // A compass tap switches to FOLLOWING mode and then (re)starts the location client. Before
        // any tap the map stays in NORMAL mode and no client runs.
        View.OnClickListener btnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                mBaiduMap
                        .setMyLocationConfigeration(new MyLocationConfiguration(
                                mCurrentMode, true, mCurrentMarker));
                initLocationClient();
            }
        };
        requestLocImageView.setOnClickListener(btnClickListener);
        mMapView =(MapView) view.findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        // mBaiduMap has to be set before initView and initData, since the marker listener and the
        // marker drawing both use it.
        mBaiduMap = mMapView.getMap();
        initMapListener();
        mBaiduMap.setMyLocationEnabled(true);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Starts with no pages; initMap fills the adapter once the POI list is ready.
        mapPoiPagerAdapter=new MapPoiPagerAdapter(getChildFragmentManager() ,new ArrayList<Fragment>());
        viewPager.setAdapter(mapPoiPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a card redraws the markers with that card's POI highlighted and the
                // camera moved to it.
                showPoisInMap(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMapListener();
    }

    public void initData() {
        showLoadingDialog();
        // Both lists are cleared first, so a repeated call rebuilds them instead of appending.
        mPoiCards.clear();
        mCopyPoiCards.clear();
        ArrayList<PoiCard> poiCards = BackPackDetailManager.getDestinationDetail(BackpackInfoManager.Instance().getBackpackFullModel(), mCityID).getPois();
        mCopyPoiCards.addAll(FilterTools.filterByCityID(poiCards, mCityID, mBounds));
        mPoiCards.addAll(FilterTools.filterByTag(mCopyPoiCards, mTypeChooseView.getCheckedTag()));
        // sort either builds the pager right away or, for distance sort, leaves that to
        // onLocation.
        sort(mTypeChooseView.getCheckedSort());
        dismissLoadingDialog();
    }

    /**
     * Each call stops the LocationClient before it and makes a new one, kept in mLocClient and
     * stopped in onDestroy.
     */
    private void initLocationClient() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Clears the map and adds one marker per POI in mPoiCards, with coordinates passed through
     * BussinessTools.google2baidu. The marker at position gets the green icon and zIndex 9, so it
     * draws above the others at zIndex 1, and the camera animates to it at zoom 14. For example,
     * with three POIs and position 1, markers 0 and 2 are plain and marker 1 is green and
     * centered. A position outside the list, such as 0 on an empty list, leaves every marker plain
     * and the camera still.
     */
    private void showPoisInMap(int position) {
        mBaiduMap.clear();
        int i = 0;
        for (PoiCard poiCard : mPoiCards) {
            LatLng desLatLng = BussinessTools.google2baidu(new LatLng(poiCard.getPoi().getLatitude(), poiCard.getPoi().getLongitude()));
            MarkerOptions markerOptions;
            if (i == position) {
                markerOptions = new MarkerOptions().position(desLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_green))
                        .zIndex(9);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(desLatLng).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            } else {
                markerOptions = new MarkerOptions().position(desLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location))
                        .zIndex(1);
            }
            // Stores the index so a tapped marker can be mapped back to its pager page.
            Bundle bundle = new Bundle();
            bundle.putInt(BUNDLE_PARA_POSITION, i);
            markerOptions.extraInfo(bundle);
            mBaiduMap.addOverlay(markerOptions);
            i++;
        }
    }

    private void initMapListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // setCurrentItem fires onPageSelected only when the page changes, so the explicit
                // redraw covers a tap on the marker of the page already shown.
                int selectedPosition = marker.getExtraInfo().getInt(BUNDLE_PARA_POSITION);
                viewPager.setCurrentItem(selectedPosition);
                showPoisInMap(selectedPosition);
                return false;
            }
        });
    }

    /**
     * Orders mPoiCards in place by the TypeChooseView sort constant, then builds pager and
     * markers. Default keeps the filter order; heat replaces the list with
     * FilterTools.filterByHeat's result; distance defers to onLocation. A value matching no case
     * leaves pager and markers as they were.
     */
    private void sort(int sort) {
        switch (sort) {
            case TypeChooseView.SORT_DEFAULT:
                initMap();
                break;
            case TypeChooseView.SORT_HEAT:
                ArrayList<PoiCard> mData = FilterTools.filterByHeat(mPoiCards);
                mPoiCards.clear();
                mPoiCards.addAll(mData);
                initMap();
                break;
            case TypeChooseView.SORT_DISTANCE:
                LocationTools mLocationTools = new LocationTools();
                mLocationTools.setOnLocationListener(this);
                // The result comes back through onLocation on this fragment.
                mLocationTools.startLocation(context);
                break;
        }

    }

    /**
     * Callback for sort mode 2. The pager stays empty until a fix arrives; a fix after the view is
     * gone is dropped, and the new view asks again.
     */
    @Override
    public void onLocation(LatLng latLng) {
        if (getView() == null) {
            return;
        }
        // Reorders by distance from the reported position, then rebuilds pager and markers.
        ArrayList<PoiCard> mData = FilterTools.filterByDistance(mPoiCards, latLng);
        mPoiCards.clear();
        mPoiCards.addAll(mData);
        initMap();
    }

    /**
     * Builds one NearByMapPageFragment per POI in mPoiCards order, replaces the adapter's pages
     * and shows the first. With no POIs, noPois instead shows the no_poi_in_backpack text
     * formatted with the name of the checked tag.
     */
    private void initMap() {
        ArrayList<Fragment> fragmentsTemp = new ArrayList<Fragment>();
        for (PoiCard poiCard : mPoiCards) {
            fragmentsTemp.add(NearByMapPageFragment.newInstance(poiCard));
        }
        mapPoiPagerAdapter.setFragments(fragmentsTemp);
        viewPager.setCurrentItem(0);
        if (fragmentsTemp.size() == 0) {
            int tagID = LocationTagView.getTagName(mTypeChooseView.getCheckedTag());
            noPois.setText(String.format(getActivity().getResources().getString(R.string.no_poi_in_backpack), getActivity().getResources().getString(tagID)));
            noPois.setVisibility(View.VISIBLE);
        } else {
            noPois.setVisibility(View.GONE);
        }
        // Drawn explicitly because setCurrentItem(0) fires no page-selected event when the pager
        // is already on page 0.
        showPoisInMap(0);
    }


    @Override
    public void onPause() {
        // Forwards the fragment's pause and resume to the map view, as the map SDK requires;
        // onDestroy does the same for destruction.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the tracking that a compass tap started.
        if (mLocClient != null) {
            mLocClient.stop();
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            // With mMapView null, MyLocationListenner drops any fix that arrives after
            // destruction.
            mMapView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the shared MapPoiOpen card flag when this view goes away.
        MapPoiOpen.Instance().setIsOpenCard(false);
        super.onDestroyView();
        // Unbinding nulls viewPager, noPois, requestLocImageView and locBackground.
        ButterKnife.unbind(this);
    }

    /**
     * Requests a map snapshot through a callback. When the snapshot is ready, locBackground shows
     * it as its background and listener.success is called, so callers should act on the image only
     * from success.
     */
    public void screenshot(final onScreenshotListener listener) {
        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {

            public void onSnapshotReady(Bitmap snapshot) {
                locBackground.setVisibility(View.VISIBLE);
                locBackground.setBackground(new BitmapDrawable(snapshot));
                listener.success();
            }
        });
    }

    /**
     * showLocPic and hideLocPic only toggle the overlay; the drawable set by screenshot stays in
     * place between them.
     */
    public void showLocPic() {
        locBackground.setVisibility(View.VISIBLE);
    }

    public void hideLocPic() {
        locBackground.setVisibility(View.GONE);
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Direction is fixed at 100 rather than read from the fix; accuracy comes from the
            // fix's radius.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // Each fix recenters the camera on the user at zoom 17, closer than the zoom 14 used
            // for a selected POI.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(17.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(builder.build()));
        }

        /**
         * Left empty, so POI results from the location client are not used.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Notified by screenshot once the snapshot is set on locBackground.
     */
    public interface onScreenshotListener {

        public void success();
    }

}
