/*
 * Binds the backpack list's RecyclerView and its SwipeRefreshLayout into BackpackListFragment.
 * unbind sets both to null, so the fragment must not touch them after onDestroyView.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackListFragment$$ViewBinder<T extends BackpackListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_backpack_list, "field 'recycleview'");
    target.recycleview = finder.<RecyclerView>castView(view, R.id.recycleview_backpack_list, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swiperefresh, "field 'swiperefresh'");
    target.swiperefresh = finder.<SwipeRefreshLayout>castView(view, R.id.swiperefresh, "field 'swiperefresh'");
  }

  @Override public void unbind(T target) {
    target.recycleview = null;
    target.swiperefresh = null;
  }
}
