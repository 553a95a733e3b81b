/*
 * Binds the fragment's three views by resource id in bind and sets those fields to null again in
 * unbind, so the fragment keeps no view references once unbind has run.
 */
package com.dorrorix.pieceful_android.ui.fragment.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class LoadingPage1Fragment$$ViewBinder<T extends LoadingPage1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife's finder fails, naming the quoted field in its message,
    // when the id is missing from the view tree.
    view = finder.findRequiredView(source, R.id.phone_content, "field 'phoneContent'");
    target.phoneContent = finder.castView(view, R.id.phone_content, "field 'phoneContent'");
    view = finder.findRequiredView(source, R.id.computer_content, "field 'computerContent'");
    target.computerContent = finder.castView(view, R.id.computer_content, "field 'computerContent'");
    view = finder.findRequiredView(source, R.id.sync, "field 'sync'");
    target.sync = finder.castView(view, R.id.sync, "field 'sync'");
  }

  @Override public void unbind(T target) {
    target.phoneContent = null;
    target.computerContent = null;
    target.sync = null;
  }
}
