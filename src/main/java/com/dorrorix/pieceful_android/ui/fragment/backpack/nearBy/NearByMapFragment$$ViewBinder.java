/*
 * Fills NearByMapFragment's view fields from its layout and clears them again. bind looks up each
 * of the four required views by resource id in the given source and casts it to the field's type.
 * The description string names the field in the Finder's error if the view is missing or has the
 * wrong type.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.ui.common.MapPoiViewPager;

public class NearByMapFragment$$ViewBinder<T extends com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy.NearByMapFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup must succeed, so the layout has to contain all four ids or binding fails.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (MapPoiViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.no_Pois, "field 'noPois'");
        target.noPois = (TextView) finder.castView(view, R.id.no_Pois, "field 'noPois'");
        view = finder.findRequiredView(source, R.id.compass, "field 'requestLocImageView'");
        target.requestLocImageView = (ImageView) finder.castView(view, R.id.compass, "field 'requestLocImageView'");
        view = finder.findRequiredView(source, R.id.rel_loc_background_nearby, "field 'locBackground'");
        target.locBackground = (RelativeLayout) finder.castView(view, R.id.rel_loc_background_nearby, "field 'locBackground'");
    }

    /**
     * Sets the same four fields back to null, so the fragment keeps no views once its view is
     * gone.
     */
    @Override public void unbind(T target) {
        target.viewPager = null;
        target.noPois = null;
        target.requestLocImageView = null;
        target.locBackground = null;
    }
}
