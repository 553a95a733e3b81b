/*
 * Binds the drawer's avatar image, name text and three action buttons in a BackpackListActivity
 * layout to the activity's package-visible fields, and clears them again. ButterKnife.bind calls
 * bind from onCreate after setContentView. Each findRequiredView fails if its id is missing from
 * the layout, and castView converts the found view to the field's declared type.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackListActivity$$ViewBinder<T extends BackpackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what ButterKnife reports in its error if this id cannot be found.
    view = finder.findRequiredView(source, R.id.navigation_user_image, "field 'navigation_user_image'");
    target.navigation_user_image = finder.castView(view, R.id.navigation_user_image, "field 'navigation_user_image'");
    view = finder.findRequiredView(source, R.id.navigation_name, "field 'navigation_name'");
    target.navigation_name = finder.castView(view, R.id.navigation_name, "field 'navigation_name'");
    view = finder.findRequiredView(source, R.id.drawer_feedback, "field 'drawer_feedback_button'");
    target.drawer_feedback_button = finder.castView(view, R.id.drawer_feedback, "field 'drawer_feedback_button'");
    view = finder.findRequiredView(source, R.id.drawer_setting, "field 'drawer_setting_button'");
    target.drawer_setting_button = finder.castView(view, R.id.drawer_setting, "field 'drawer_setting_button'");
    view = finder.findRequiredView(source, R.id.drawer_logout, "field 'drawer_logout_button'");
    target.drawer_logout_button = finder.castView(view, R.id.drawer_logout, "field 'drawer_logout_button'");
  }

  /**
   * Sets every field bound above back to null; bind must run again before these fields are used.
   */
  @Override public void unbind(T target) {
    target.navigation_user_image = null;
    target.navigation_name = null;
    target.drawer_feedback_button = null;
    target.drawer_setting_button = null;
    target.drawer_logout_button = null;
  }
}
