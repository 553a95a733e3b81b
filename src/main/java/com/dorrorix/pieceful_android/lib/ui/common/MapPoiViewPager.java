/*
 * A plain ViewPager with the two-argument constructor that layouts need, adding no behavior of its
 * own.
 */
package com.dorrorix.pieceful_android.lib.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 地图下方的地点卡片翻页
 */
public class MapPoiViewPager extends ViewPager {

    public MapPoiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
