/*
 * Supplies a ViewPager with a list of fragments built by the caller, one page per entry, and lets
 * the caller swap the whole list at once.
 */
package com.dorrorix.pieceful_android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 地图下方的地点页，每个地点一页
 */
public class MapPoiPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    /**
     * The list must not be null, because getCount reads its size directly.
     */
    public MapPoiPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    /**
     * Replaces all pages; the pager drops the old ones.
     */
    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager discard and re-request all pages
        // after notifyDataSetChanged, which is what lets setFragments show a new list.
        return POSITION_NONE;
    }
}
