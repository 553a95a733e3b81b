/*
 * Binds the four views that BackpackInfoLaunchFragment marks with @Bind to their ids in the given
 * view hierarchy, and routes the back button's clicks to the fragment's onClickBack. bind must run
 * before the fragment reads any of these fields. unbind sets them back to null, so the fragment
 * holds no views once its view is torn down.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class BackpackInfoLaunchFragment$$ViewBinder<T extends BackpackInfoLaunchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backpack_info_launch_imageView, "field 'backpackInfoLaunchImageView'");
    target.backpackInfoLaunchImageView = finder.<SimpleDraweeView>castView(view, R.id.backpack_info_launch_imageView, "field 'backpackInfoLaunchImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.arrow_up, "field 'arrowUp'");
    target.arrowUp = finder.<ImageView>castView(view, R.id.arrow_up, "field 'arrowUp'");
    // One view serves both a field and a click method, so the lookup message names both; when the
    // id is absent, binding stops here before either is set.
    view = finder.findRequiredView(source, R.id.backpack_info_launch_back, "field 'backpackInfoLaunchBack' and method 'onClickBack'");
    target.backpackInfoLaunchBack = finder.<ImageView>castView(view, R.id.backpack_info_launch_back, "field 'backpackInfoLaunchBack'");
    // ButterKnife's debouncing listener drops clicks that follow too closely on one already being
    // handled, so a rapid double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backpackInfoLaunchImageView = null;
    target.name = null;
    target.arrowUp = null;
    target.backpackInfoLaunchBack = null;
  }
}
