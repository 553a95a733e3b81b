/*
 * Attaches CardDetailsPoisListFragment's recycler view. bind finds it by id, fails with the quoted
 * field name if the layout lacks it, and casts it to RecyclerView; unbind sets the field back to
 * null.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class CardDetailsPoisListFragment$$ViewBinder<T extends CardDetailsPoisListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_card_poi_list, "field 'mRecycleviewCardPoiList'");
    target.mRecycleviewCardPoiList = finder.<RecyclerView>castView(view, R.id.recycleview_card_poi_list, "field 'mRecycleviewCardPoiList'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleviewCardPoiList = null;
  }
}
