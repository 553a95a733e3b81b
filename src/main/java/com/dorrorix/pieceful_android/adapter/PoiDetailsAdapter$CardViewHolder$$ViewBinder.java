/*
 * Wires a PoiDetailsAdapter card holder to its views: bind looks up four views in the item layout
 * by resource id and stores them, cast to their widget types, in the holder's fields, and unbind
 * clears those fields again.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class PoiDetailsAdapter$CardViewHolder$$ViewBinder<T extends PoiDetailsAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and castView reports a wrong widget
    // type; both name the field given in the quoted text in the error message.
    view = finder.findRequiredView(source, R.id.rel_bp_loc_item, "field 'mItem'");
    target.mItem = finder.<RelativeLayout>castView(view, R.id.rel_bp_loc_item, "field 'mItem'");
    view = finder.findRequiredView(source, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    target.mItemBg = finder.<SimpleDraweeView>castView(view, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    view = finder.findRequiredView(source, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
    target.mLinTags = finder.<LinearLayout>castView(view, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the holder stops referencing the views.
    target.mItem = null;
    target.mItemBg = null;
    target.mTitle = null;
    target.mLinTags = null;
  }
}
