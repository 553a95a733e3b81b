/*
 * Wires CardDetailsFragment's two bound views from a layout. bind looks up the list view and the
 * background image by id, fails with the quoted field name if either is missing, and casts each to
 * its field type. unbind clears both fields so the fragment no longer holds those views.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class CardDetailsFragment$$ViewBinder<T extends CardDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_card_detail0, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.listview_card_detail0, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.img_card_detail0_bg, "field 'mImgBackground'");
    target.mImgBackground = finder.<SimpleDraweeView>castView(view, R.id.img_card_detail0_bg, "field 'mImgBackground'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mImgBackground = null;
  }
}
