/*
 * Fills the nine view fields of a BackpackTrafficAdapter.ViewHolder from a row view and clears
 * them again. bind looks up each id through the ButterKnife Finder, requires the view to be
 * present, then casts it to the field's type. unbind sets every one of those fields back to null.
 * The ViewHolder constructor calls ButterKnife.bind, which leads to this bind, so the fields are
 * filled before the adapter's onBindViewHolder reads them.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackTrafficAdapter$ViewHolder$$ViewBinder<T extends BackpackTrafficAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found with findRequiredView and then cast with castView. The quoted field name is
   * passed so a failure message can point at the field. A missing id or a view of the wrong type
   * makes the whole bind fail rather than leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_from, "field 'nameFrom'");
    target.nameFrom = (TextView) finder.castView(view, R.id.name_from, "field 'nameFrom'");
    view = finder.findRequiredView(source, R.id.traffic_tools, "field 'trafficTools'");
    target.trafficTools = (ImageView) finder.castView(view, R.id.traffic_tools, "field 'trafficTools'");
    view = finder.findRequiredView(source, R.id.name_to, "field 'nameTo'");
    target.nameTo = (TextView) finder.castView(view, R.id.name_to, "field 'nameTo'");
    view = finder.findRequiredView(source, R.id.traffic_name, "field 'trafficName'");
    target.trafficName = (TextView) finder.castView(view, R.id.traffic_name, "field 'trafficName'");
    view = finder.findRequiredView(source, R.id.traffic_shift, "field 'trafficShift'");
    target.trafficShift = (TextView) finder.castView(view, R.id.traffic_shift, "field 'trafficShift'");
    view = finder.findRequiredView(source, R.id.traffic_departTime, "field 'trafficDepartTime'");
    target.trafficDepartTime = (TextView) finder.castView(view, R.id.traffic_departTime, "field 'trafficDepartTime'");
    view = finder.findRequiredView(source, R.id.traffic_station_from, "field 'trafficStationFrom'");
    target.trafficStationFrom = (TextView) finder.castView(view, R.id.traffic_station_from, "field 'trafficStationFrom'");
    view = finder.findRequiredView(source, R.id.traffic_station_to, "field 'trafficStationTo'");
    target.trafficStationTo = (TextView) finder.castView(view, R.id.traffic_station_to, "field 'trafficStationTo'");
    view = finder.findRequiredView(source, R.id.traffic_memo, "field 'trafficMemo'");
    target.trafficMemo = (TextView) finder.castView(view, R.id.traffic_memo, "field 'trafficMemo'");
  }

  /**
   * Nulls every field that bind set, dropping the holder's references to the row views. The fields
   * must not be read after this.
   */
  @Override public void unbind(T target) {
    target.nameFrom = null;
    target.trafficTools = null;
    target.nameTo = null;
    target.trafficName = null;
    target.trafficShift = null;
    target.trafficDepartTime = null;
    target.trafficStationFrom = null;
    target.trafficStationTo = null;
    target.trafficMemo = null;
  }
}
