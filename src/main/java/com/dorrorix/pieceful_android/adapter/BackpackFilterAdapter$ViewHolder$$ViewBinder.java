/*
 * Fills the icon, name and container fields of BackpackFilterAdapter.ViewHolder from a row view
 * and clears them on unbind. A missing id makes findRequiredView fail with the quoted field name,
 * and castView converts each view to its field type.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackFilterAdapter$ViewHolder$$ViewBinder<T extends BackpackFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_image_filter, "field 'mTagImage'");
    target.mTagImage = finder.castView(view, R.id.tag_image_filter, "field 'mTagImage'");
    view = finder.findRequiredView(source, R.id.tag_name_filter, "field 'mTagName'");
    target.mTagName = finder.castView(view, R.id.tag_name_filter, "field 'mTagName'");
    view = finder.findRequiredView(source, R.id.lin_item_backpack_filter, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.lin_item_backpack_filter, "field 'mItem'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTagImage = null;
    target.mTagName = null;
    target.mItem = null;
  }
}
