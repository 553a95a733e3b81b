/*
 * Binds the four views of a destination card row into DestinationAdapter.CardViewHolder fields by
 * resource id. bind does this on creation, and unbind clears the fields.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class DestinationAdapter$CardViewHolder$$ViewBinder<T extends DestinationAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and cast to its field's type: the clickable row, the Drawee background
   * image, the title, and the tag strip. A missing id throws, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rel_bp_loc_item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.rel_bp_loc_item, "field 'mItem'");
    view = finder.findRequiredView(source, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    target.mItemBg = finder.castView(view, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    view = finder.findRequiredView(source, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
    target.mLinTags = finder.castView(view, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
  }

  /**
   * Clears the four references in the same set that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mItem = null;
    target.mItemBg = null;
    target.mTitle = null;
    target.mLinTags = null;
  }
}
