/*
 * Fills the seven view fields of a backpack list row holder from its layout, and sets all seven
 * back to null on unbind. Each id is looked up in the given source and the view is cast to the
 * field's declared type. ContentViewHolder's constructor reaches this through ButterKnife.bind, so
 * the row layout must contain every id listed here.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class BackpackAdapter$ContentViewHolder$$ViewBinder<T extends BackpackAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backpack_list_item_imageView, "field 'backpackListItemImageView'");
    // The explicit type argument picks the cast target. A view of another class at this id fails
    // here instead of being stored.
    target.backpackListItemImageView = finder.<SimpleDraweeView>castView(view, R.id.backpack_list_item_imageView, "field 'backpackListItemImageView'");
    view = finder.findRequiredView(source, R.id.backpack_list_item_name, "field 'backpackListItemName'");
    target.backpackListItemName = finder.<TextView>castView(view, R.id.backpack_list_item_name, "field 'backpackListItemName'");
    view = finder.findRequiredView(source, R.id.backpack_list_item_citys, "field 'backpackListItemCitys'");
    target.backpackListItemCitys = finder.<TextView>castView(view, R.id.backpack_list_item_citys, "field 'backpackListItemCitys'");
    view = finder.findRequiredView(source, R.id.backpack_list_item_depart, "field 'backpackListItemDepart'");
    target.backpackListItemDepart = finder.<TextView>castView(view, R.id.backpack_list_item_depart, "field 'backpackListItemDepart'");
    view = finder.findRequiredView(source, R.id.backpack_list_item_wrench, "field 'backpackListItemWrench'");
    target.backpackListItemWrench = finder.<ImageView>castView(view, R.id.backpack_list_item_wrench, "field 'backpackListItemWrench'");
    view = finder.findRequiredView(source, R.id.backpack_list_item_wrench_point, "field 'backpackListItemWrenchPoint'");
    target.backpackListItemWrenchPoint = finder.<ImageView>castView(view, R.id.backpack_list_item_wrench_point, "field 'backpackListItemWrenchPoint'");
    // The lowercase id downloadbook fills the camel-case field downloadBook. The quoted field name
    // only appears in error text.
    view = finder.findRequiredView(source, R.id.downloadbook, "field 'downloadBook'");
    target.downloadBook = finder.<ImageView>castView(view, R.id.downloadbook, "field 'downloadBook'");
  }

  @Override public void unbind(T target) {
    // Clears every reference set in bind, in the same order, so an unbound holder keeps no views.
    target.backpackListItemImageView = null;
    target.backpackListItemName = null;
    target.backpackListItemCitys = null;
    target.backpackListItemDepart = null;
    target.backpackListItemWrench = null;
    target.backpackListItemWrenchPoint = null;
    target.downloadBook = null;
  }
}
