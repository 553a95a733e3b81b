/*
 * Shows nearby points of interest on a Baidu map, with a swipeable pager of cards, and keeps the
 * map markers and the pager in step. A location fix or the end of any map move turns an area into
 * a bounds query sent through MapPoiApi. success merges the reply with earlier cards still in
 * view, rebuilds the pages, restores the selected card by id and redraws the markers. Pager swipes
 * and marker taps both set selectedPosition and call showPoisInMap, so a marker's stored position
 * matches its page index. Lifecycle callbacks are forwarded to the MapView, and the location
 * client is stopped on destroy.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy;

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
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.MapPoiPagerAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.MapPoiOpen;
import com.dorrorix.pieceful_android.lib.entity.MapPoiModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.eventbus.MapPoiEvent;
import com.dorrorix.pieceful_android.lib.eventbus.NearbyPoiEvent;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.MapPoiApi;
import com.dorrorix.pieceful_android.lib.ui.common.MapPoiViewPager;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoNearbyActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackpackLocationMapFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NearByMapFragment extends BaseFragment implements BaseApi.ApiHandle {
    @Bind(R.id.viewPager) MapPoiViewPager viewPager;
    MapPoiPagerAdapter mapPoiPagerAdapter;
    @Bind(R.id.no_Pois) TextView noPois;
    @Bind(R.id.compass) ImageView requestLocImageView;
    MapView mMapView;
    @Bind(R.id.rel_loc_background_nearby) RelativeLayout locBackground;
    /**
     * Bounds of the latest query, in the coordinates sent to the server. searchBound stores them
     * after baidu2google, and searchPlace stores its argument as given. sendRequest and
     * mergePoiCardList read them.
     */
    LatLngBounds mBoundGoogle;
    MapPoiModel mapPoiModel;

    /**
     * Cards carried over between queries. It is empty until the first reply, which is adopted
     * whole, and afterwards it is replaced by each merged list.
     */
    ArrayList<PoiCard> mAllPoiCardList = new ArrayList<>();
    /**
     * Markers now on the map, each carrying a Bundle with its page position and poi id;
     * showPoisInMap keeps this list matching the overlays.
     */
    ArrayList<Marker> mMarkerList = new ArrayList<>();
    BaiduMap mBaiduMap;

    /**
     * Index of the highlighted card, in both the pager and mapPoiModel's list; selectPoiCard holds
     * that card so success can find it again by id after the list changes.
     */
    int selectedPosition = 0;
    PoiCard selectPoiCard = null;
    LatLng mLatLng;
    LocationClient mLocClient;
    public BDLocationListener myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;

    /**
     * Bundle keys on every marker: onMarkerClick reads the position, and showPoisInMap matches
     * markers to cards by the id.
     */
    private static final String BUNDLE_PARA_POSITION = "position";
    private static final String BUNDLE_PARA_POI_ID = "poi_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_nearby_map, container, false);
        // Binding has to come first, because requestLocImageView is only filled in here.
        ButterKnife.bind(this, view);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Tapping the compass switches the location layer to following mode and restarts the
        // client. The listener stops the client after one fix, so each tap gives one recentring
        // and one new search.
        View.OnClickListener btnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
                mLocClient.start();
            }
        };
        requestLocImageView.setOnClickListener(btnClickListener);

        // The map view is looked up directly rather than bound. mBaiduMap has to exist before
        // initMapListener registers on it and before a location fix arrives, since the listener
        // draws on it.
        mMapView = (MapView) view.findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        initMapListener();
        mBaiduMap.setMyLocationEnabled(true);
        initLocationClient();

        // initView creates mapPoiModel and the pager adapter, which success and showPoisInMap rely
        // on.
        initView();
        return view;
    }

    private void initView() {
        mapPoiModel = new MapPoiModel();
        // The adapter starts with no pages; success replaces them with one NearByMapPageFragment
        // per card.
        mapPoiPagerAdapter = new MapPoiPagerAdapter(getChildFragmentManager(), new ArrayList<Fragment>());
        viewPager.setAdapter(mapPoiPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                showPoisInMap();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The client asks for bd09ll coordinates with GPS allowed and is started at once;
     * MyLocationListenner handles the fix and then stops it.
     */
    private void initLocationClient(){
        mLocClient = new LocationClient(this.getActivity());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private void initMapListener(){
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every finished pan or zoom starts a new query for the area now visible.
                searchBound(mapStatus.bound);
            }
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The Bundle position is the card's page index, so moving the pager there and
                // redrawing highlights the tapped marker. Every marker added in showPoisInMap
                // carries such a Bundle.
                selectedPosition = marker.getExtraInfo().getInt(BUNDLE_PARA_POSITION);
                viewPager.setCurrentItem(selectedPosition);
                showPoisInMap();
                return false;
            }
        });
    }

    /**
     * Empties the cached cards, the marker list and every overlay on the map; mapPoiModel and the
     * pager pages are left as they are.
     */
    public void clearMapData(){
        mAllPoiCardList.clear();
        mMarkerList.clear();
        mBaiduMap.clear();
    }

    /**
     * Passes both corners of the map's bounds through baidu2google, rebuilds them into
     * mBoundGoogle, then queries that area.
     */
    public void searchBound(LatLngBounds bound){
        LatLng ne=BussinessTools.baidu2google(new LatLng(bound.northeast.latitude,bound.northeast.longitude));
        LatLng sw=BussinessTools.baidu2google(new LatLng(bound.southwest.latitude,bound.southwest.longitude));
        LatLngBounds.Builder builder = new LatLngBounds.Builder().include(ne).include(sw);
        mBoundGoogle = builder.build();
        sendRequest();
    }


    /**
     * Takes bounds in query coordinates. The corners are converted with google2baidu to move the
     * map onto that area, but the argument is kept unchanged as mBoundGoogle for the request.
     */
    public void searchPlace(LatLngBounds bound){
        LatLng ne=BussinessTools.google2baidu(new LatLng(bound.northeast.latitude, bound.northeast.longitude));
        LatLng sw=BussinessTools.google2baidu(new LatLng(bound.southwest.latitude, bound.southwest.longitude));
        LatLngBounds.Builder builder = new LatLngBounds.Builder().include(ne).include(sw);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        mBoundGoogle = bound;
        sendRequest();
    }

    /**
     * Sends the four edges of mBoundGoogle, a fixed cardCnt of 3 and the hosting activity's tag,
     * and the reply arrives in success. mBoundGoogle must be set beforehand, and the cast requires
     * the host to be a BackpackInfoNearbyActivity.
     */
    public void sendRequest(){
        Map<String ,String> hashMap = new HashMap<>();
        hashMap.put("latN",String.valueOf(mBoundGoogle.northeast.latitude));
        hashMap.put("latS",String.valueOf(mBoundGoogle.southwest.latitude));
        hashMap.put("lngE",String.valueOf(mBoundGoogle.northeast.longitude));
        hashMap.put("lngW", String.valueOf(mBoundGoogle.southwest.longitude));
        hashMap.put("cardCnt","3");
        hashMap.put("tag", String.valueOf(((BackpackInfoNearbyActivity) getActivity()).getTag()));
        MapPoiApi.Instance().getMapPois(getHttpClient(), this, hashMap);
    }

    /**
     * Syncs markers with mapPoiModel's cards in two passes, comparing ids while ignoring case. The
     * first pass removes markers whose poi id matches no card. The second walks the cards in order
     * and adds a fresh marker for each at its google2baidu position, removing the old marker if
     * one exists.
     */
    private void showPoisInMap() {
        // drop markers whose poi is no longer in the current list
        Iterator<Marker> markerIterator = mMarkerList.iterator();
        while(markerIterator.hasNext()){
            Marker marker = markerIterator.next();
            boolean isExist=false;
            String poi_id = marker.getExtraInfo().getString(BUNDLE_PARA_POI_ID);
            for (PoiCard poiCard : mapPoiModel.getPois()) {
                if (poi_id.equalsIgnoreCase(poiCard.getPoi().getId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist){
                marker.remove();
                markerIterator.remove();
            }
        }

        // i counts cards in list order. With cards A, B, C and selectedPosition 1, B gets the
        // green icon at zIndex 9, so it draws above the others, and position 1 in its Bundle. A
        // and C get the plain icon at zIndex 1 and positions 0 and 2.
        int i = 0;
        for (PoiCard poiCard : mapPoiModel.getPois()) {
            boolean isExist=false;
            Marker markerTemp = null;
            for (Marker marker : mMarkerList) {
                String poi_id = marker.getExtraInfo().getString(BUNDLE_PARA_POI_ID);
                if (poiCard.getPoi().getId().equalsIgnoreCase(poi_id)) {
                    isExist = true;
                    markerTemp = marker;
                    break;
                }
            }
            LatLng desLatLng = BussinessTools.google2baidu(new LatLng(poiCard.getPoi().getLatitude(),
                    poiCard.getPoi().getLongitude()));
            Bundle b=new Bundle();
            b.putInt(BUNDLE_PARA_POSITION, i);
            b.putString(BUNDLE_PARA_POI_ID, poiCard.getPoi().getId());
            MarkerOptions markerOptions;
            if (isExist){
                if (i == selectedPosition) {
                    selectPoiCard = poiCard;
                    // Replacing the marker rather than editing it refreshes both its icon and its
                    // stored index, which can shift when the list is merged or reordered.
                    markerTemp.remove();
                    mMarkerList.remove(markerTemp);
                    markerOptions = new MarkerOptions()
                            .position(desLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_green))
                            .zIndex(9);
                    markerOptions.extraInfo(b);
                    Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                    mMarkerList.add(marker);
                } else {
                    markerTemp.remove();
                    mMarkerList.remove(markerTemp);
                    markerOptions = new MarkerOptions()
                            .position(desLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location))
                            .zIndex(1);
                    markerOptions.extraInfo(b);
                    Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                    mMarkerList.add(marker);
                }
            }else{
                if (i == selectedPosition) {
                    selectPoiCard = poiCard;
                    markerOptions = new MarkerOptions()
                            .position(desLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_green))
                            .zIndex(9);
                }else{
                    markerOptions = new MarkerOptions()
                            .position(desLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location))
                            .zIndex(1);
                }
                markerOptions.extraInfo(b);
                Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                mMarkerList.add(marker);
            }
            i++;
        }
    }


    // keep earlier cards that still lie inside the current bounds
    private void mergePoiCardList(){
        // The first reply fills the cache as it is. Later replies build a polygon from the four
        // converted corners of mBoundGoogle. Each cached card inside it whose id is not in the
        // reply is appended to the reply's list, which then becomes both mapPoiModel's cards and
        // the new cache. Example: cache A, B, C and reply B, D, with A inside and C outside, gives
        // B, D, A.
        if (mAllPoiCardList.size()==0){
            mAllPoiCardList.addAll(mapPoiModel.getPois());
        }else{
            ArrayList<PoiCard> tempPoiCardList = mapPoiModel.getPois();

            // The corners go ne, se, sw, nw, so the polygon traces the rectangle's edge in order.
            LatLng ne = BussinessTools.google2baidu(mBoundGoogle.northeast);
            LatLng se = BussinessTools.google2baidu(new LatLng(mBoundGoogle.southwest.latitude,
                    mBoundGoogle.northeast.longitude));
            LatLng sw =BussinessTools.google2baidu(mBoundGoogle.southwest);
            LatLng nw = BussinessTools.google2baidu(new LatLng(mBoundGoogle.northeast.latitude,
                    mBoundGoogle.southwest.longitude));

            ArrayList<LatLng> latLngs = new ArrayList<>();
            latLngs.add(ne);
            latLngs.add(se);
            latLngs.add(sw);
            latLngs.add(nw);
            for (PoiCard mPoiCard:mAllPoiCardList) {
                LatLng latLng = BussinessTools.google2baidu(new LatLng(mPoiCard.getPoi().getLatitude(),
                        mPoiCard.getPoi().getLongitude()));
                if (SpatialRelationUtil.isPolygonContainsPoint(latLngs,latLng)){
                    boolean isExist=false;
                    for (PoiCard poiCard : mapPoiModel.getPois()) {
                        if (mPoiCard.getPoi().getId().equalsIgnoreCase(poiCard.getPoi().getId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist)
                    {
                        tempPoiCardList.add(mPoiCard);
                    }
                }
            }
            mapPoiModel.setPois(tempPoiCardList);
            mAllPoiCardList=tempPoiCardList;
        }
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        // Replies that are not a MapPoiModel are ignored. After merging, pages are rebuilt in card
        // order, so a page index and a marker position refer to the same card.
        if (responseObj instanceof MapPoiModel) {
            mapPoiModel = (MapPoiModel) responseObj;
            mergePoiCardList();

            ArrayList<Fragment> fragmentsTemp = new ArrayList<>();
            for (PoiCard poiCard : mapPoiModel.getPois()) {
                fragmentsTemp.add(NearByMapPageFragment.newInstance(poiCard));
            }
            mapPoiPagerAdapter.setFragments(fragmentsTemp);

            // The empty-state text shows only when the merged list has no cards.
            if (fragmentsTemp.size() == 0) {
                noPois.setVisibility(View.VISIBLE);
            } else {
                noPois.setVisibility(View.GONE);
            }

            // Finds the previous selection by id in the new list, or falls back to the first card
            // if it is gone or nothing was selected. With list B, D, A and D selected before,
            // selectedPosition becomes 1.
            boolean isExist = false;
            if (selectPoiCard != null) {
                int i=0;
                for (PoiCard poiCard : mapPoiModel.getPois()) {
                    if (poiCard.getPoi().getId().equalsIgnoreCase(selectPoiCard.getPoi().getId())) {
                        selectedPosition = i;
                        isExist = true;
                        break;
                    }
                    i++;
                }
            }
            if (!isExist) {
                selectedPosition = 0;
            }
            viewPager.setCurrentItem(selectedPosition);
            showPoisInMap();
            // Listeners get a NearbyPoiEvent carrying MapPoiOpen's isOpenCard flag, then a
            // MapPoiEvent with the merged cards.
            if (MapPoiOpen.Instance().isOpenCard()) {
                EventBus.getDefault().post(new NearbyPoiEvent(true));
            }else{
                EventBus.getDefault().post(new NearbyPoiEvent(false));
            }
            EventBus.getDefault().post(new MapPoiEvent(mapPoiModel.getPois()));
        }
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void onPause() {
        // The Baidu MapView needs the fragment's pause and resume forwarded to it.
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
        // Stops location updates and turns off the location layer, then destroys the map view.
        // Setting mMapView to null makes any later location callback return early.
        if (mLocClient != null) {
            mLocClient.stop();
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the four bound view fields stay null until the view is created again.
        ButterKnife.unbind(this);
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix or a destroyed map view is ignored.
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // Centres the map on the fix at zoom 17 before searching around it.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(mLatLng).zoom(17.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // search a small area around the current position
            LatLng ne=new LatLng(mLatLng.latitude+0.007, mLatLng.longitude+0.006);
            LatLng sw=new LatLng(mLatLng.latitude-0.007, mLatLng.longitude-0.006);
            // With a fix at (39.900, 116.400), the box runs from (39.893, 116.394) to (39.907,
            // 116.406). searchBound then passes these fix coordinates through baidu2google, just
            // as it does map bounds.
            LatLngBounds bounds = new LatLngBounds.Builder().include(ne).include(sw).build();

            searchBound(bounds);
            // Stopping after one fix keeps later fixes from pulling the map back; the compass
            // button restarts the client for a new fix.
            mLocClient.stop();
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    public void screenshot(final BackpackLocationMapFragment.onScreenshotListener listener){
        // The snapshot is delivered asynchronously. When the bitmap is ready, it is set as
        // locBackground's background and made visible before the listener's success is called.
        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                locBackground.setVisibility(View.VISIBLE);
                BitmapDrawable d = new BitmapDrawable(bitmap);
                locBackground.setBackground(d);
                listener.success();
            }
        });
    }

    public void showLocPic(){
        // showLocPic and hideLocPic only toggle visibility; whatever background screenshot last
        // set stays on the view.
        locBackground.setVisibility(View.VISIBLE);
    }

    public void hideLocPic(){
        locBackground.setVisibility(View.GONE);
    }
}
