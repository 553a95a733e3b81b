/*
 * Fills a CardViewHolder's image, title and tag-row fields from the views of a card row, and
 * clears them again on unbind. bind looks up each id in the source view as required, so a layout
 * without that id fails with a message naming the quoted field, and the found view is then cast to
 * the field's type.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class BackpackLocationAdapter$CardViewHolder$$ViewBinder<T extends BackpackLocationAdapter.CardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    target.mItemBg = finder.castView(view, R.id.item_bp_loc_child_bg, "field 'mItemBg'");
    view = finder.findRequiredView(source, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_bp_loc_child, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
    target.mLinTags = finder.castView(view, R.id.lin_tags_item_bp_loc_child_zero, "field 'mLinTags'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mItemBg = null;
    target.mTitle = null;
    target.mLinTags = null;
  }
}
