/*
 * Connects BackpackLocationMapFragment's four view fields to their views. bind looks up each id in
 * source, fails if a required view is missing, and casts the view to the field's type. unbind sets
 * those fields back to null. bind has to run after the layout is inflated and before any of the
 * fields is used.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.ui.common.MapPoiViewPager;

public class BackpackLocationMapFragment$$ViewBinder<T extends BackpackLocationMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.no_Pois, "field 'noPois'");
    target.noPois = finder.castView(view, R.id.no_Pois, "field 'noPois'");
    view = finder.findRequiredView(source, R.id.compass, "field 'requestLocImageView'");
    target.requestLocImageView = finder.castView(view, R.id.compass, "field 'requestLocImageView'");
    view = finder.findRequiredView(source, R.id.rel_loc_background, "field 'locBackground'");
    target.locBackground = finder.castView(view, R.id.rel_loc_background, "field 'locBackground'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, after which the fragment
   * holds none of these views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.noPois = null;
    target.requestLocImageView = null;
    target.locBackground = null;
  }
}
