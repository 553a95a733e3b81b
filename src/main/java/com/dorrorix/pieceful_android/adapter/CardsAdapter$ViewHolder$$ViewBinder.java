/*
 * Sets the four view fields of a CardsAdapter.ViewHolder from a row view and clears them in
 * unbind. Each id must be present and of the field's type, or bind fails. The ViewHolder
 * constructor's ButterKnife.bind call leads here, so onBindViewHolder can use the fields at once.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class CardsAdapter$ViewHolder$$ViewBinder<T extends CardsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_bp_loc_item, "field 'mItem'");
    target.mItem = (RelativeLayout) finder.castView(view, R.id.rel_bp_loc_item, "field 'mItem'");
    view = finder.findRequiredView(source, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    target.mItemBg = (SimpleDraweeView) finder.castView(view, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    view = finder.findRequiredView(source, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
    target.mLinTags = (LinearLayout) finder.castView(view, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
  }

  /**
   * Nulls the four fields set in bind. The holder's views must not be used after this.
   */
  @Override public void unbind(T target) {
    target.mItem = null;
    target.mItemBg = null;
    target.mTitle = null;
    target.mLinTags = null;
  }
}
