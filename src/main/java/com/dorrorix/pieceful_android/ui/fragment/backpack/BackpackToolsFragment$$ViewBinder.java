/*
 * Wires click handling for BackpackToolsFragment. bind finds each required view by id in source
 * and gives it a DebouncingOnClickListener that forwards to a fragment handler. Eleven views are
 * wired: the panel background goes to onClick, and each tool's word view and image view share one
 * handler. As a result, traffic, hotel, schedule, memo and nearby each respond to a tap on either
 * view. A missing view makes bind fail rather than leave a tool unwired.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrorix.pieceful_android.R;

public class BackpackToolsFragment$$ViewBinder<T extends BackpackToolsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backpack_tools_background, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tools_traffic_word, "method 'onClickTraffic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view is passed on, though the handlers act the same for the word and the
        // image.
        target.onClickTraffic(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_traffic_image, "method 'onClickTraffic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTraffic(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_hotel_word, "method 'onClickHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHotel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_hotel_image, "method 'onClickHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHotel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_schedule_word, "method 'onClickSchedule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSchedule(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_schedule_image, "method 'onClickSchedule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSchedule(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_memo_word, "method 'onClickMemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMemo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_memo_image, "method 'onClickMemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMemo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_nearby_word, "method 'onClickNearby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNearby(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_nearby_word_image, "method 'onClickNearby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNearby(p0);
      }
    });
  }

  /**
   * Nothing to clear: bind stores no references in the fragment, only listeners on its views.
   */
  @Override public void unbind(T target) {
  }
}
