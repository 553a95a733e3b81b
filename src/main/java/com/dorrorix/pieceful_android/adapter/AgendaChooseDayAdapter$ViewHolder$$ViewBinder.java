/*
 * Looks up the agenda_day view in a row and stores it in the holder's agendaDay field, then sets
 * that field back to null on unbind.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class AgendaChooseDayAdapter$ViewHolder$$ViewBinder<T extends AgendaChooseDayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the row has no agenda_day
    // view.
    view = finder.findRequiredView(source, R.id.agenda_day, "field 'agendaDay'");
    target.agendaDay = finder.castView(view, R.id.agenda_day, "field 'agendaDay'");
  }

  @Override public void unbind(T target) {
    target.agendaDay = null;
  }
}
