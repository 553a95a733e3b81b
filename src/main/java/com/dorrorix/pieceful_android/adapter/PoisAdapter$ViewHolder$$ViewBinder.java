/*
 * Binds the five views of a PoisAdapter row to its holder by id, cast to LinearLayout,
 * SimpleDraweeView or TextView, and unbind sets the same five fields back to null so the holder
 * drops its view references.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class PoisAdapter$ViewHolder$$ViewBinder<T extends PoisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup stops binding with an error naming the quoted field when the id is
    // missing from the inflated row, so the ids here and in the item layout must agree.
    view = finder.findRequiredView(source, R.id.lin_item_bp_loc_child1, "field 'mItem'");
    target.mItem = finder.<LinearLayout>castView(view, R.id.lin_item_bp_loc_child1, "field 'mItem'");
    view = finder.findRequiredView(source, R.id.item_bp_loc_child_bg1, "field 'mIcon'");
    target.mIcon = finder.<SimpleDraweeView>castView(view, R.id.item_bp_loc_child_bg1, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_title_bp_loc_chid1, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.tv_title_bp_loc_chid1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lin_tags_item_bp_loc_chile_one, "field 'mLinTags'");
    target.mLinTags = finder.<LinearLayout>castView(view, R.id.lin_tags_item_bp_loc_chile_one, "field 'mLinTags'");
    view = finder.findRequiredView(source, R.id.item_backpack_distance_tab, "field 'mDistanceTab'");
    target.mDistanceTab = finder.<TextView>castView(view, R.id.item_backpack_distance_tab, "field 'mDistanceTab'");
  }

  @Override
  public void unbind(T target) {
    // Releases the views bound above so the holder no longer refers to them.
    target.mItem = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mLinTags = null;
    target.mDistanceTab = null;
  }
}
