/*
 * Fills the eight text fields of BackpackHotelAdapter.ViewHolder from a hotel row view, and clears
 * them on unbind.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackHotelAdapter$ViewHolder$$ViewBinder<T extends BackpackHotelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by its id with findRequiredView, which fails and names the quoted
   * field when that id is absent. castView then converts the view to a TextView. A missing id in
   * item_backpack_hotel therefore fails during binding rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotel_date, "field 'hotelDate'");
    target.hotelDate = finder.castView(view, R.id.hotel_date, "field 'hotelDate'");
    view = finder.findRequiredView(source, R.id.hotel_name, "field 'hotelName'");
    target.hotelName = finder.castView(view, R.id.hotel_name, "field 'hotelName'");
    view = finder.findRequiredView(source, R.id.hotel_address, "field 'hotelAddress'");
    target.hotelAddress = finder.castView(view, R.id.hotel_address, "field 'hotelAddress'");
    view = finder.findRequiredView(source, R.id.hotel_checkInTime, "field 'hotelCheckInTime'");
    target.hotelCheckInTime = finder.castView(view, R.id.hotel_checkInTime, "field 'hotelCheckInTime'");
    view = finder.findRequiredView(source, R.id.hotel_checkOutTime, "field 'hotelCheckOutTime'");
    target.hotelCheckOutTime = finder.castView(view, R.id.hotel_checkOutTime, "field 'hotelCheckOutTime'");
    view = finder.findRequiredView(source, R.id.hotel_roomPrice, "field 'hotelRoomPrice'");
    target.hotelRoomPrice = finder.castView(view, R.id.hotel_roomPrice, "field 'hotelRoomPrice'");
    view = finder.findRequiredView(source, R.id.hotel_roomAmount, "field 'hotelRoomAmount'");
    target.hotelRoomAmount = finder.castView(view, R.id.hotel_roomAmount, "field 'hotelRoomAmount'");
    view = finder.findRequiredView(source, R.id.hotel_memo, "field 'hotelMemo'");
    target.hotelMemo = finder.castView(view, R.id.hotel_memo, "field 'hotelMemo'");
  }

  /**
   * Nulls every bound field, so the holder no longer refers to any of the row's views.
   */
  @Override public void unbind(T target) {
    target.hotelDate = null;
    target.hotelName = null;
    target.hotelAddress = null;
    target.hotelCheckInTime = null;
    target.hotelCheckOutTime = null;
    target.hotelRoomPrice = null;
    target.hotelRoomAmount = null;
    target.hotelMemo = null;
  }
}
