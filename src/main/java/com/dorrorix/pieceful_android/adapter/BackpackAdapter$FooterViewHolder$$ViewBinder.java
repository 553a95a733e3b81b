/*
 * Looks up the footer holder's backpackBottom text view by id and clears it on unbind.
 * FooterViewHolder's constructor triggers bind through ButterKnife.bind.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackAdapter$FooterViewHolder$$ViewBinder<T extends BackpackAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backpack_bottom, "field 'backpackBottom'");
    // castView infers TextView here from the field it is assigned to.
    target.backpackBottom = finder.castView(view, R.id.backpack_bottom, "field 'backpackBottom'");
  }

  @Override public void unbind(T target) {
    target.backpackBottom = null;
  }
}
