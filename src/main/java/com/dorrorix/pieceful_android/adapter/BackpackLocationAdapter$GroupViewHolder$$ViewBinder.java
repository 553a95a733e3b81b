/*
 * Fills a GroupViewHolder's arrow check box, tag image and name fields from the views of a group
 * row, and nulls them on unbind. Each id is looked up as required, so a layout without it fails
 * with the quoted field name, and the view is then cast to the field's type.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackLocationAdapter$GroupViewHolder$$ViewBinder<T extends BackpackLocationAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_backpack_location_arrow, "field 'mGroupArraw'");
    target.mGroupArraw = finder.castView(view, R.id.item_backpack_location_arrow, "field 'mGroupArraw'");
    view = finder.findRequiredView(source, R.id.item_backpack_location_tag, "field 'mGroupTags'");
    target.mGroupTags = finder.castView(view, R.id.item_backpack_location_tag, "field 'mGroupTags'");
    view = finder.findRequiredView(source, R.id.item_backpack_location_name, "field 'mGroupName'");
    target.mGroupName = finder.castView(view, R.id.item_backpack_location_name, "field 'mGroupName'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mGroupArraw = null;
    target.mGroupTags = null;
    target.mGroupName = null;
  }
}
