/*
 * Wires a PoiViewHolder's four fields to the views of a place row: the cover image, the title, the
 * tag row and the distance text. Each lookup is required, so an absent id fails with the quoted
 * field name, and the found view is then cast to the field's type. Unbind nulls all four fields.
 * These ids differ from the card row's ids.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class BackpackLocationAdapter$PoiViewHolder$$ViewBinder<T extends BackpackLocationAdapter.PoiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bp_loc_child_bg1, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.item_bp_loc_child_bg1, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_title_bp_loc_chid1, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_bp_loc_chid1, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lin_tags_item_bp_loc_chile_one, "field 'mLinTags'");
    target.mLinTags = finder.castView(view, R.id.lin_tags_item_bp_loc_chile_one, "field 'mLinTags'");
    view = finder.findRequiredView(source, R.id.item_backpack_distance_tab, "field 'mDistanceTab'");
    target.mDistanceTab = finder.castView(view, R.id.item_backpack_distance_tab, "field 'mDistanceTab'");
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mTitle = null;
    target.mLinTags = null;
    target.mDistanceTab = null;
  }
}
