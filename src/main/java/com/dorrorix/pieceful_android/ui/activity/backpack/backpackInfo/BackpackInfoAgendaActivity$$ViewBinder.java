/*
 * Looks up the agenda screen's list, its title bar layout and its day label in the given source
 * and stores them on the activity. Taps on the title view are passed to onClickTitle. unbind
 * clears the three view fields.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrorix.pieceful_android.R;

public class BackpackInfoAgendaActivity$$ViewBinder<T extends BackpackInfoAgendaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_backpack_agenda, "field 'recycleviewBackpackAgenda'");
    target.recycleviewBackpackAgenda = (RecyclerView) finder.castView(view, R.id.recycleview_backpack_agenda, "field 'recycleviewBackpackAgenda'");
    view = finder.findRequiredView(source, R.id.backpack_agenda_title_layout, "field 'backpackAgendaTitleLayout'");
    target.backpackAgendaTitleLayout = (LinearLayout) finder.castView(view, R.id.backpack_agenda_title_layout, "field 'backpackAgendaTitleLayout'");
    view = finder.findRequiredView(source, R.id.agenda_day, "field 'agendaDay'");
    target.agendaDay = (TextView) finder.castView(view, R.id.agenda_day, "field 'agendaDay'");
    // No field keeps this view: it only gets a click listener, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.backpack_agenda_title, "method 'onClickTitle'");
    // The debouncing listener collapses rapid repeated taps into one call, so the picker toggle
    // cannot flip twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recycleviewBackpackAgenda = null;
    target.backpackAgendaTitleLayout = null;
    target.agendaDay = null;
  }
}
