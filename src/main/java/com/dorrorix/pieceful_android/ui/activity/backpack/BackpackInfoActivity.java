/*
 * Runs a backpack's screen in stages held in one fragment manager. A cover fragment comes first,
 * and closeLaunchView replaces it with the cities list. For a chosen city, showLocationFragment
 * stacks a list fragment and a map fragment in the same container, and the toolbar's right buttons
 * open the type chooser or flip between the two faces. mLocationFragment also serves as the flag
 * for an open city: closeLocationFragment clears it, while onBackPressed, onFilter and onSort test
 * it. The latest position from LocationTools is kept for readers of getNowLatLng.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.LocationTools;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.Rotate3DUtils;
import com.dorrorix.pieceful_android.ui.common.TypeChooseView;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackpackCitiesFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackpackInfoLaunchFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackpackLocationFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackpackLocationMapFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.BackpackToolsFragment;

/**
 * 背包详情：先显示封面，点开后是城市列表；选一个城市后显示它的地点，列表和地图两面可翻转切换
 */
public class BackpackInfoActivity extends BaseActivity implements TypeChooseView.OnTypeChooseListener, LocationTools.OnLocationListener {

    /**
     * Taken from the serializable "backpack" extra in onCreate, and null if the intent lacks it.
     */
    private Backpack mBackpack;
    private TypeChooseView mTypeChooseView;
    private LatLng mNowLatLng;

    private BackpackInfoLaunchFragment mLaunchFragment;
    private BackpackCitiesFragment mCitiesFragment;
    private BackpackLocationFragment mLocationFragment;
    private BackpackLocationMapFragment mLocationMapFragment;
    private BackpackToolsFragment mToolsFragment;
    private LinearLayout mLocationLayout;
    private FrameLayout mLocationContent;
    /**
     * True while the map face is in front; every newly opened city starts on the list.
     */
    private boolean isShowMap = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backpack_info);
        mBackpack = (Backpack) getIntent().getSerializableExtra("backpack");
        mTypeChooseView = new TypeChooseView(this);
        mTypeChooseView.setTypeChooseListener(this);
        // Locating starts as soon as the screen is created, and fixes arrive in onLocation.
        LocationTools locationTools = new LocationTools();
        locationTools.setOnLocationListener(this);
        locationTools.startLocation(this);

        mLocationLayout = (LinearLayout) findViewById(R.id.backpack_info_location);
        mLocationContent = (FrameLayout) findViewById(R.id.backpack_info_location_content);
        setupToolbar();
        // The left toolbar button is set to close the open city's places and return to the cities.
        navigationLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLocationFragment();
            }
        });
        navigationRight0.setVisibility(View.VISIBLE);
        navigationRight0.setImageResource(R.drawable.navigation_filter_black);
        navigationRight0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeChooseView.show();
            }
        });
        // This button's icon is set for each city in showLocationFragment and on each flip.
        navigationRight1.setVisibility(View.VISIBLE);
        navigationRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment();
            }
        });

        // The cover comes first; closeLaunchView later removes it.
        mLaunchFragment = new BackpackInfoLaunchFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.backpack_info_launch, mLaunchFragment).commit();
    }

    public Backpack getBackpack() {
        return mBackpack;
    }

    public TypeChooseView getTypeChooseView() {
        return mTypeChooseView;
    }

    /**
     * The last position found, or null while there is none.
     */
    public LatLng getNowLatLng() {
        return mNowLatLng;
    }

    @Override
    public void onLocation(LatLng latLng) {
        // Each fix replaces the last one, and no history is kept.
        mNowLatLng = latLng;
    }

    /**
     * Takes the cover away and shows the backpack's cities.
     */
    public void closeLaunchView() {
        // Makes a new cities fragment on each call; showLocationFragment and closeLocationFragment
        // use this field to hide the fragment and show it again.
        mCitiesFragment = new BackpackCitiesFragment();
        getSupportFragmentManager().beginTransaction().remove(mLaunchFragment)
                .add(R.id.backpack_info_cities, mCitiesFragment).commit();
    }

    /**
     * Shows the tools panel, or hides it when it is shown.
     */
    public void onClickTools() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The panel is created and added on the first tap, then toggled: tap 1 adds it, tap 2
        // hides it, tap 3 shows it again.
        if (mToolsFragment == null) {
            mToolsFragment = new BackpackToolsFragment();
            transaction.add(R.id.backpack_info_tools, mToolsFragment);
        } else if (mToolsFragment.isHidden()) {
            transaction.show(mToolsFragment);
        } else {
            transaction.hide(mToolsFragment);
        }
        transaction.commit();
    }

    /**
     * Shows the city's places as a list, with the map as the other face.
     */
    public void showLocationFragment(String cityId, String name, String picUrl, LatLngBounds bounds) {
        // The same four values go to both faces.
        Bundle bundle = new Bundle();
        bundle.putString(BackpackLocationFragment.CITY_ID, cityId);
        bundle.putString(BackpackLocationFragment.CITY_NAME, name);
        bundle.putString(BackpackLocationFragment.CITY_PIC_URL, picUrl);
        bundle.putParcelable(BackpackLocationFragment.CITY_BOUNDS, bounds);
        mLocationFragment = new BackpackLocationFragment();
        mLocationFragment.setArguments(bundle);
        mLocationMapFragment = new BackpackLocationMapFragment();
        // The map gets its own copy of the bundle, so the two fragments never share one arguments
        // object.
        mLocationMapFragment.setArguments(new Bundle(bundle));
        // A new city is added with the list visible, so the flag and the icon are reset to match.
        isShowMap = false;
        navigationMiddle.setText(name);
        navigationRight1.setImageResource(R.drawable.navigation_map);
        mLocationLayout.setVisibility(View.VISIBLE);
        // Expects closeLaunchView to have run, because the cities fragment is hidden here. Both
        // faces share one container, and the map is hidden so the list shows first.
        getSupportFragmentManager().beginTransaction().hide(mCitiesFragment)
                .add(R.id.backpack_info_location_content, mLocationFragment)
                .add(R.id.backpack_info_location_content, mLocationMapFragment)
                .hide(mLocationMapFragment).commit();
    }

    /**
     * Back from a city to the cities.
     */
    private void closeLocationFragment() {
        mLocationLayout.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().remove(mLocationFragment).remove(mLocationMapFragment)
                .show(mCitiesFragment).commit();
        // Clearing both fields marks that no city is open, which onBackPressed, onFilter and
        // onSort check.
        mLocationFragment = null;
        mLocationMapFragment = null;
    }

    /**
     * Flips between the list and the map, as the nearby screen does.
     */
    private void changeFragment() {
        // The flag flips first, so the branch below follows the new state: true rotates from list
        // to map, and false rotates from map back to list.
        isShowMap = !isShowMap;
        // The icon names the face the next tap will show, so the list icon appears while the map
        // is up.
        navigationRight1.setImageResource(isShowMap ? R.drawable.nearby_list : R.drawable.navigation_map);
        // In both directions the map fragment gets showLocPic as the turn starts and hideLocPic
        // when it ends.
        Rotate3DUtils.OnAnimListener listener = new Rotate3DUtils.OnAnimListener() {
            @Override
            public void onStart() {
                mLocationMapFragment.showLocPic();
            }

            @Override
            public void onHalf() {
            }

            @Override
            public void onFinish() {
                mLocationMapFragment.hideLocPic();
            }
        };
        if (isShowMap) {
            new Rotate3DUtils().next(this, mLocationContent, mLocationFragment, mLocationMapFragment, listener);
        } else {
            new Rotate3DUtils().goBack(this, mLocationContent, mLocationMapFragment, mLocationFragment, listener);
        }
    }

    @Override
    public void onFilter(int tag) {
        // With no city open the choice changes nothing here. Otherwise the list refilters and the
        // map reloads its data, so both faces show the same places.
        if (mLocationFragment != null) {
            mLocationFragment.filter();
            mLocationMapFragment.initData();
        }
    }

    @Override
    public void onSort(int sortType) {
        // Works like onFilter, with the sort type passed on to the list.
        if (mLocationFragment != null) {
            mLocationFragment.sort(sortType);
            mLocationMapFragment.initData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the open city; only from the cities list does it leave the screen.
        if (mLocationFragment != null) {
            closeLocationFragment();
        } else {
            super.onBackPressed();
        }
    }
}
