/*
 * Looks up the RecyclerView with id recycleview_backpack_traffic in the bound source and stores it
 * in BackpackInfoTrafficActivity's recycleviewBackpackTraffic field; unbind sets the field back to
 * null so the activity drops its reference to the view.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackInfoTrafficActivity$$ViewBinder<T extends BackpackInfoTrafficActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used, so binding fails, with the quoted field named in the error, when
    // the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.recycleview_backpack_traffic, "field 'recycleviewBackpackTraffic'");
    target.recycleviewBackpackTraffic = finder.castView(view, R.id.recycleview_backpack_traffic, "field 'recycleviewBackpackTraffic'");
  }

  @Override
  public void unbind(T target) {
    target.recycleviewBackpackTraffic = null;
  }
}
