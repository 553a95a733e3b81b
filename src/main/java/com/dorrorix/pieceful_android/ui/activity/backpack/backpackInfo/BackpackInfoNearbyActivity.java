/*
 * Shows a nearby-places screen that keeps a map fragment and a list fragment in one container and
 * switches between them with a 3D rotation when the right toolbar button is tapped. Tapping the
 * toolbar title opens a place search for a result. A returned City or Place is turned into a
 * LatLngBounds and handed to the map fragment's searchPlace. A TypeChooseView dialog reports back
 * through onFilter and onSort, which store tag and sort_type here, readable through the getters,
 * and then refresh the map fragment or post a MapPoiEvent. MapPoiOpen's open-card flag is set to
 * false both in onCreate and in onDestroy.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.MapPoiOpen;
import com.dorrorix.pieceful_android.lib.entity.PlacesModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.City;
import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.eventbus.MapPoiEvent;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.Rotate3DUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.SearchPlaceActivity;
import com.dorrorix.pieceful_android.ui.common.TypeChooseView;
import com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy.NearByListFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy.NearByMapFragment;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class BackpackInfoNearbyActivity extends BaseActivity implements TypeChooseView.OnTypeChooseListener{


    /**
     * Passed to startActivityForResult for the search screen and matched again in
     * onActivityResult, so only that screen's result is handled there.
     */
    public static final int OPEN_SEARCH_POI_ACTIVITY_REQUEST_CODE=100;
    /**
     * Extra key from which onActivityResult reads the chosen place as a Serializable.
     */
    public static final String INTENT_PARA_PLACE="place";


    @Bind(R.id.content)
    FrameLayout mFrameLayout;
    private TypeChooseView mTypeChooseView;

    private NearByMapFragment nearByMapFragment;
    private NearByListFragment nearByListFragment;

    /**
     * True while the map fragment is the one shown. It starts true because initView hides the list
     * fragment. The click handler flips it before calling changeFragment, so its value names the
     * fragment to switch to.
     */
    private boolean isShowMap=true;

    /**
     * Last filter value from onFilter; 0 means no filter, which decides both the filter icon's
     * tint and whether map data is cleared.
     */
    private int tag=0;
    /**
     * Last sort value from onSort, kept for getSort_type.
     */
    private int sort_type=0;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_info_nearby);
        ButterKnife.bind(this);
        // Clears the card flag on entry, matching the reset in onDestroy.
        MapPoiOpen.Instance().setIsOpenCard(false);
        setupToolbar();
        initView();
    }

    private void initView(){

        navigationMiddle.setText(R.string.nearby_find);
        navigationMiddle.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.arrow_down_small),null);
        navigationMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to onActivityResult under request code 100.
                startActivityForResult(new Intent(BackpackInfoNearbyActivity.this,SearchPlaceActivity.class),OPEN_SEARCH_POI_ACTIVITY_REQUEST_CODE);
            }
        });
        navigationRight1.setVisibility(View.VISIBLE);
        navigationRight1.setImageResource(R.drawable.nearby_list);
        navigationRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the view a tap would switch to: list icon while the map is shown,
                // map icon while the list is shown.
                isShowMap=!isShowMap;
                if (isShowMap){
                    navigationRight1.setImageResource(R.drawable.nearby_list);
                }else{
                    navigationRight1.setImageResource(R.drawable.navigation_map);
                }
                changeFragment();
            }
        });
        navigationRight0.setVisibility(View.VISIBLE);
        navigationRight0.setImageResource(R.drawable.navigation_filter_black);
        navigationRight0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        // Created once here and reused by every showFilterDialog call.
        mTypeChooseView = new TypeChooseView(this);

        nearByMapFragment=new NearByMapFragment();
        nearByListFragment=new NearByListFragment();
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Both fragments are added to the same container in one transaction, with the list hidden,
        // so the screen starts on the map and both instances exist for changeFragment to rotate
        // between.
        transaction.add(R.id.content,nearByMapFragment);
        transaction.add(R.id.content,nearByListFragment);
        transaction.hide(nearByListFragment);
        transaction.commit();

    }

    private void changeFragment(){

        // isShowMap has already been flipped: true means go back from list to map, false means go
        // forward from map to list. In both directions the map fragment's location picture is
        // shown when the animation starts and hidden when it finishes.
        if (isShowMap){
            new Rotate3DUtils().goBack(this,mFrameLayout,nearByListFragment,nearByMapFragment, new Rotate3DUtils.OnAnimListener() {
                @Override
                public void onStart() {
                    nearByMapFragment.showLocPic();
                }

                @Override
                public void onHalf() {

                }

                @Override
                public void onFinish() {
                    nearByMapFragment.hideLocPic();
                }
            });
        }else {
            new Rotate3DUtils().next(this,mFrameLayout,nearByMapFragment,nearByListFragment, new Rotate3DUtils.OnAnimListener() {
                @Override
                public void onStart() {
                    nearByMapFragment.showLocPic();
                }

                @Override
                public void onHalf() {

                }

                @Override
                public void onFinish() {
                    nearByMapFragment.hideLocPic();
                }
            });
        }
    }

    private void showFilterDialog(){
        // The listener is set to this activity on every call, so onFilter and onSort receive the
        // choices.
        mTypeChooseView.show();
        mTypeChooseView.setTypeChooseListener(this);
    }

    @Override
    public void onFilter(int tag) {

        // A tint of 0 removes the filter.
        int tintGreen=getResources().getColor(R.color.colorGreen);
        int noTint=0;
        // Stored before sendRequest runs, so getTag already returns the new value during that
        // call.
        setTag(tag);
        if (tag==0){
            navigationRight0.setColorFilter(noTint);
        }else{
            navigationRight0.setColorFilter(tintGreen);
        }
        // Only a non-zero filter clears the current map data first. For example, onFilter(2) tints
        // the icon green, clears and re-requests, while onFilter(0) removes the tint and
        // re-requests without clearing.
        if (tag!=0){
            nearByMapFragment.clearMapData();
        }
        nearByMapFragment.sendRequest();
    }

    @Override
    public void onSort(int sort) {
        setSort_type(sort);
        // The sort is stored before the event is posted, so getSort_type returns the new value to
        // anything handling the event; the event carries null.
        EventBus.getDefault().post(new MapPoiEvent(null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the search request code that carry data are handled; anything else is
        // ignored.
        if (requestCode==OPEN_SEARCH_POI_ACTIVITY_REQUEST_CODE && data!=null){
            Serializable serializable = data.getSerializableExtra(INTENT_PARA_PLACE);
            // A City's bounds give the corners directly: north latitude with east longitude for
            // northeast, south latitude with west longitude for southwest.
            if(serializable instanceof City){
                City destination = (City) serializable;

                navigationMiddle.setText(BussinessTools.getName(destination.getName_cn(), destination.getName_en()));

                LatLng northeast=new LatLng(destination.getBounds().getLatitudeN(),destination.getBounds().getLongitudeE());
                LatLng southwest=new LatLng(destination.getBounds().getLatitudeS(),destination.getBounds().getLongitudeW());
                final LatLngBounds bounds=new LatLngBounds.Builder().include(northeast).include(southwest).build();
                nearByMapFragment.searchPlace(bounds);

            }else if(serializable instanceof PlacesModel.Place){
                PlacesModel.Place place = (PlacesModel.Place) serializable;
                // A Place's destination takes precedence over its poi; if both are null, nothing
                // is updated.
                if (place.getDestination()!=null){
                    Destination destination=place.getDestination();
                    navigationMiddle.setText(BussinessTools.getName(destination.getName_cn(), destination.getName_en()));

                    LatLng northeast=new LatLng(destination.getBounds().getLatitudeN(),destination.getBounds().getLongitudeE());
                    LatLng southwest=new LatLng(destination.getBounds().getLatitudeS(),destination.getBounds().getLongitudeW());
                    final LatLngBounds bounds=new LatLngBounds.Builder().include(northeast).include(southwest).build();
                    nearByMapFragment.searchPlace(bounds);

                }else if (place.getPoi()!=null){
                    Poi poi=place.getPoi();
                    navigationMiddle.setText(BussinessTools.getName(poi.getName_cn(), poi.getName_en()));

                    // A poi is a single point, so a box of ±0.0001 degrees is built around it. For
                    // example, a poi at (30.0, 120.0) gives northeast (30.0001, 120.0001) and
                    // southwest (29.9999, 119.9999).
                    LatLng northeast=new LatLng(poi.getLatitude()+0.0001,poi.getLongitude()+0.0001);
                    LatLng southwest=new LatLng(poi.getLatitude()-0.0001,poi.getLongitude()-0.0001);
                    final LatLngBounds bounds=new LatLngBounds.Builder().include(northeast).include(southwest).build();
                    nearByMapFragment.searchPlace(bounds);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the card flag on leaving, as onCreate does on entry.
        MapPoiOpen.Instance().setIsOpenCard(false);
    }
}
