/*
 * Finds the hotel screen's RecyclerView in the given source and stores it on the activity. unbind
 * sets that field back to null.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackInfoHotelActivity$$ViewBinder<T extends BackpackInfoHotelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: binding stops if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.recycleview_backpack_hotel, "field 'recycleviewBackpackHotel'");
    target.recycleviewBackpackHotel = (RecyclerView) finder.castView(view, R.id.recycleview_backpack_hotel, "field 'recycleviewBackpackHotel'");
  }

  @Override public void unbind(T target) {
    target.recycleviewBackpackHotel = null;
  }
}
