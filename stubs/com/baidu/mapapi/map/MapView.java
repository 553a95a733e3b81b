/*
 * Stand-in for the Baidu map SDK's MapView. The map renderer is not rebuilt: this is a plain view
 * that draws a placeholder and holds the BaiduMap whose overlays and status the app reads.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xCF, 0xE3, 0xD0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This is ignored here, while the real view shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.clear();
    }
}
