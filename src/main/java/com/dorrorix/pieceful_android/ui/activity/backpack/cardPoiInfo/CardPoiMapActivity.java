/*
 * Shows one place from the "poicard" extra on a Baidu map, with a page fragment for that place
 * below. onCreate titles the screen with the place's names, centres the map on the converted
 * position and marks it there. The lifecycle overrides pass pause, resume and destroy on to the
 * MapView.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.cardPoiInfo;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy.NearByMapPageFragment;

/**
 * 地点在地图上：地图以地点为中心并标出它，下方是地点页
 */
public class CardPoiMapActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_poi_map);
        setupToolbar();
        PoiCard poiCard = (PoiCard) getIntent().getSerializableExtra("poicard");
        Poi poi = poiCard.getPoi();
        // The title is built by BussinessTools from both the Chinese and the English name.
        navigationMiddle.setText(BussinessTools.getName(poi.getName_cn(), poi.getName_en()));

        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        BaiduMap baiduMap = mMapView.getMap();
        // Places are stored in the server's coordinates; the map takes Baidu's.
        LatLng latLng = BussinessTools.google2baidu(new LatLng(poi.getLatitude(), poi.getLongitude()));
        // Zoom 16 is centred on the place, and the marker below uses the same converted point, so
        // it sits at the centre.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16.0f).build()));
        baiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_green)).zIndex(9));

        // The map is rebuilt on every creation, but the page fragment is added only once, because
        // the fragment manager restores it after a recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.card_poi_map_page, NearByMapPageFragment.newInstance(poiCard)).commit();
        }
    }

    @Override
    protected void onPause() {
        // The Baidu MapView needs the activity's pause, resume and destroy forwarded to it, and
        // each override calls it before super.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
