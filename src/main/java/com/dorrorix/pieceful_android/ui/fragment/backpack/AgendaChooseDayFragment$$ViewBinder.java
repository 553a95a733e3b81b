/*
 * Connects AgendaChooseDayFragment to its layout: bind stores the view with ID
 * recycleview_choose_day in recycleviewChooseDay, and unbind sets that field back to null so the
 * fragment drops the view.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class AgendaChooseDayFragment$$ViewBinder<T extends AgendaChooseDayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from the layout; the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.recycleview_choose_day, "field 'recycleviewChooseDay'");
    target.recycleviewChooseDay = finder.castView(view, R.id.recycleview_choose_day, "field 'recycleviewChooseDay'");
  }

  @Override public void unbind(T target) {
    target.recycleviewChooseDay = null;
  }
}
