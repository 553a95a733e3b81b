/*
 * Connects the POI head holder of PoiDetailsAdapter to its layout. bind finds seven views by id,
 * casts each to its declared type (an image, five text views and a CheckBox for the see-more
 * toggle) and assigns them to the holder, while unbind nulls the same seven fields. The adapter
 * calls setText, setMaxLines and setVisibility on these fields directly, so every one of them must
 * be present in the inflated head layout.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;

public class PoiDetailsAdapter$HeadViewHolder$$ViewBinder<T extends PoiDetailsAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id, so the ids here and
    // in the head layout must agree.
    view = finder.findRequiredView(source, R.id.img_poi_details, "field 'mPoiImage'");
    target.mPoiImage = finder.<SimpleDraweeView>castView(view, R.id.img_poi_details, "field 'mPoiImage'");
    view = finder.findRequiredView(source, R.id.tv_poi_details_title, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.tv_poi_details_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_poi_details_descriptions, "field 'mDecriptions'");
    target.mDecriptions = finder.<TextView>castView(view, R.id.tv_poi_details_descriptions, "field 'mDecriptions'");
    view = finder.findRequiredView(source, R.id.tv_poi_detals_loc, "field 'mLocation'");
    target.mLocation = finder.<TextView>castView(view, R.id.tv_poi_detals_loc, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.tv_poi_detals_phone, "field 'mPhone'");
    target.mPhone = finder.<TextView>castView(view, R.id.tv_poi_detals_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.tv_poi_detals_price, "field 'mPrice'");
    target.mPrice = finder.<TextView>castView(view, R.id.tv_poi_detals_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.btn_see_more_poi_detials, "field 'mSeeMore'");
    target.mSeeMore = finder.<CheckBox>castView(view, R.id.btn_see_more_poi_detials, "field 'mSeeMore'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields that bind fills, releasing the views.
    target.mPoiImage = null;
    target.mTitle = null;
    target.mDecriptions = null;
    target.mLocation = null;
    target.mPhone = null;
    target.mPrice = null;
    target.mSeeMore = null;
  }
}
