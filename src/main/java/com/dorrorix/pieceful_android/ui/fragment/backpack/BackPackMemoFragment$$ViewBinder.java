/*
 * Connects BackPackMemoFragment to its layout. bind stores the memo text box and the remove button
 * in the fragment's fields and attaches click handlers for remove, close and finish; unbind nulls
 * the two fields. Clicks go through ButterKnife's DebouncingOnClickListener, which drops repeated
 * clicks that come in quick succession.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrorix.pieceful_android.R;

import info.hoang8f.widget.FButton;

public class BackPackMemoFragment$$ViewBinder<T extends BackPackMemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memo_content, "field 'memoContent'");
    target.memoContent = finder.castView(view, R.id.memo_content, "field 'memoContent'");
    // The remove view is both kept as a field and given the onClickRemove handler.
    view = finder.findRequiredView(source, R.id.remove, "field 'remove' and method 'onClickRemove'");
    target.remove = finder.castView(view, R.id.remove, "field 'remove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRemove();
      }
    });
    // close and finish are not kept as fields; only their click handlers are set.
    view = finder.findRequiredView(source, R.id.close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.finish, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.memoContent = null;
    target.remove = null;
  }
}
