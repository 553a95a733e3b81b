/*
 * Looks up the view with id content in the bound source and stores it as
 * BackpackInfoNearbyActivity's mFrameLayout; unbind nulls the field again so the activity no
 * longer holds the view.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackInfoNearbyActivity$$ViewBinder<T extends BackpackInfoNearbyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text ButterKnife puts in its error if the required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.content, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.content, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mFrameLayout = null;
  }
}
