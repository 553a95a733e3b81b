/*
 * Finds the memo screen's RecyclerView and the memo edit container in the given source and stores
 * both on the activity. Taps on the container are passed to onClickBack. unbind nulls both fields.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrorix.pieceful_android.R;

public class BackpackInfoMemoActivity$$ViewBinder<T extends BackpackInfoMemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview_backpack_memo, "field 'recycleviewBackpackMemo'");
    target.recycleviewBackpackMemo = (RecyclerView) finder.castView(view, R.id.recycleview_backpack_memo, "field 'recycleviewBackpackMemo'");
    // The container is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.memo_edit_content, "field 'memoEditContent' and method 'onClickBack'");
    target.memoEditContent = (FrameLayout) finder.castView(view, R.id.memo_edit_content, "field 'memoEditContent'");
    // The debouncing listener collapses rapid repeated taps into a single onClickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recycleviewBackpackMemo = null;
    target.memoEditContent = null;
  }
}
