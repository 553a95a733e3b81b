/*
 * Binds the search screen's text field, cancel button, the two tab containers and their checkboxes
 * to BackpackSearchActivity's fields, and nulls them on unbind. Each id is looked up with
 * findRequiredView, which fails with the quoted field name when the view is absent. The found view
 * is then cast to the field's type.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackSearchActivity$$ViewBinder<T extends BackpackSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et__backpack_search_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et__backpack_search_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.btn_backpack_search_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.btn_backpack_search_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.rel_card, "field 'mTabCard'");
    target.mTabCard = finder.castView(view, R.id.rel_card, "field 'mTabCard'");
    view = finder.findRequiredView(source, R.id.rel_place, "field 'mTabPlace'");
    target.mTabPlace = finder.castView(view, R.id.rel_place, "field 'mTabPlace'");
    view = finder.findRequiredView(source, R.id.rel_card_checkbox, "field 'mTabCardBtn'");
    target.mTabCardBtn = finder.castView(view, R.id.rel_card_checkbox, "field 'mTabCardBtn'");
    view = finder.findRequiredView(source, R.id.rel_place_checkbox, "field 'mTabPlaceBtn'");
    target.mTabPlaceBtn = finder.castView(view, R.id.rel_place_checkbox, "field 'mTabPlaceBtn'");
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy; afterwards all six fields stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mCancel = null;
    target.mTabCard = null;
    target.mTabPlace = null;
    target.mTabCardBtn = null;
    target.mTabPlaceBtn = null;
  }
}
