/*
 * Attaches PoiDetalsFragment's HaoRecyclerView. bind finds it by id, fails with the quoted field
 * name when the layout lacks it, then casts it; unbind clears the field.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

import me.fangx.haorefresh.HaoRecyclerView;

public class PoiDetalsFragment$$ViewBinder<T extends PoiDetalsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hao_recycleview_poi_details, "field 'mHaoRecyclerView'");
    target.mHaoRecyclerView = finder.<HaoRecyclerView>castView(view, R.id.hao_recycleview_poi_details, "field 'mHaoRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mHaoRecyclerView = null;
  }
}
