/*
 * Connects NearByMapPageFragment's view fields and click handlers to an inflated layout, and later
 * detaches the fields. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. Four of those views also get a listener that forwards to a
 * handler on target, and the navigation view gets only a listener. unbind nulls the same eighteen
 * fields, so bind must run before any field is read and unbind only once the views are no longer
 * needed.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrorix.pieceful_android.R;

/**
 * The type bound means field writes and handler calls go to NearByMapPageFragment's
 * package-visible members, or to those of a subclass.
 */
public class NearByMapPageFragment$$ViewBinder<T extends NearByMapPageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted description when the id is absent from
   * source, and castView does the same when the view is not of the field's type. Either failure
   * stops bind partway, leaving the fields assigned before it already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.nearby_poi_arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.nearby_poi_arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.nearby_poi_location_tag, "field 'nearbyPoiLocationTag'");
    target.nearbyPoiLocationTag = finder.castView(view, R.id.nearby_poi_location_tag, "field 'nearbyPoiLocationTag'");
    view = finder.findRequiredView(source, R.id.nearby_poi_name, "field 'nearbyPoiName'");
    target.nearbyPoiName = finder.castView(view, R.id.nearby_poi_name, "field 'nearbyPoiName'");
    view = finder.findRequiredView(source, R.id.nearby_poi_address, "field 'nearbyPoiAddress'");
    target.nearbyPoiAddress = finder.castView(view, R.id.nearby_poi_address, "field 'nearbyPoiAddress'");
    // The description names both the field and onClickPoiName because this one view backs both;
    // the castView message below names only the field.
    view = finder.findRequiredView(source, R.id.nearby_poi_view, "field 'nearbyPoiView' and method 'onClickPoiName'");
    target.nearbyPoiView = finder.castView(view, R.id.nearby_poi_view, "field 'nearbyPoiView'");
    // DebouncingOnClickListener collapses clicks arriving in quick succession into a single
    // doClick, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickPoiName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nearby_poi_view_image, "field 'nearbyPoiViewImage'");
    target.nearbyPoiViewImage = finder.castView(view, R.id.nearby_poi_view_image, "field 'nearbyPoiViewImage'");
    view = finder.findRequiredView(source, R.id.nearby_poi_view_name, "field 'nearbyPoiViewName'");
    target.nearbyPoiViewName = finder.castView(view, R.id.nearby_poi_view_name, "field 'nearbyPoiViewName'");
    view = finder.findRequiredView(source, R.id.nearby_poi_view_tag_image, "field 'nearbyPoiViewTagImage'");
    target.nearbyPoiViewTagImage = finder.castView(view, R.id.nearby_poi_view_tag_image, "field 'nearbyPoiViewTagImage'");
    view = finder.findRequiredView(source, R.id.nearby_poi_view_tag_name, "field 'nearbyPoiViewTagName'");
    target.nearbyPoiViewTagName = finder.castView(view, R.id.nearby_poi_view_tag_name, "field 'nearbyPoiViewTagName'");
    // Both card frames route to the same onClickCard, which tells them apart by the id of the view
    // it receives, so p0 must be forwarded unchanged.
    view = finder.findRequiredView(source, R.id.nearby_poi_view_card1, "field 'nearbyPoiViewCard1' and method 'onClickCard'");
    target.nearbyPoiViewCard1 = finder.castView(view, R.id.nearby_poi_view_card1, "field 'nearbyPoiViewCard1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCard(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nearby_poi_card1, "field 'nearbyPoiCard1'");
    target.nearbyPoiCard1 = finder.castView(view, R.id.nearby_poi_card1, "field 'nearbyPoiCard1'");
    view = finder.findRequiredView(source, R.id.nearby_poi_card1_title, "field 'nearbyPoiCard1Title'");
    target.nearbyPoiCard1Title = finder.castView(view, R.id.nearby_poi_card1_title, "field 'nearbyPoiCard1Title'");
    view = finder.findRequiredView(source, R.id.nearby_poi_view_card1_tags, "field 'nearbyPoiCard1Tags'");
    target.nearbyPoiCard1Tags = finder.castView(view, R.id.nearby_poi_view_card1_tags, "field 'nearbyPoiCard1Tags'");
    view = finder.findRequiredView(source, R.id.nearby_poi_view_card2, "field 'nearbyPoiViewCard2' and method 'onClickCard'");
    target.nearbyPoiViewCard2 = finder.castView(view, R.id.nearby_poi_view_card2, "field 'nearbyPoiViewCard2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCard(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nearby_poi_card2, "field 'nearbyPoiCard2'");
    target.nearbyPoiCard2 = finder.castView(view, R.id.nearby_poi_card2, "field 'nearbyPoiCard2'");
    view = finder.findRequiredView(source, R.id.nearby_poi_card2_title, "field 'nearbyPoiCard2Title'");
    target.nearbyPoiCard2Title = finder.castView(view, R.id.nearby_poi_card2_title, "field 'nearbyPoiCard2Title'");
    view = finder.findRequiredView(source, R.id.nearby_poi_view_card2_tags, "field 'nearbyPoiCard2Tags'");
    target.nearbyPoiCard2Tags = finder.castView(view, R.id.nearby_poi_view_card2_tags, "field 'nearbyPoiCard2Tags'");
    // See more shares onClickPoiName with the summary view, so both lead to the same place detail.
    view = finder.findRequiredView(source, R.id.nearby_poi_see_more, "field 'nearbyPoiSeeMore' and method 'onClickPoiName'");
    target.nearbyPoiSeeMore = finder.castView(view, R.id.nearby_poi_see_more, "field 'nearbyPoiSeeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickPoiName(p0);
      }
    });
    // The navigation view has no field on the target, so it is looked up only to attach the
    // listener and is not touched in unbind.
    view = finder.findRequiredView(source, R.id.nearby_poi_navigation, "method 'onClickNavi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // onClickNavi takes no view argument, so the clicked view is dropped here.
        target.onClickNavi();
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay attached to the views themselves.
   * Until bind runs again, any code reading these fields sees null.
   */
  @Override public void unbind(T target) {
    target.arrow = null;
    target.nearbyPoiLocationTag = null;
    target.nearbyPoiName = null;
    target.nearbyPoiAddress = null;
    target.nearbyPoiView = null;
    target.nearbyPoiViewImage = null;
    target.nearbyPoiViewName = null;
    target.nearbyPoiViewTagImage = null;
    target.nearbyPoiViewTagName = null;
    target.nearbyPoiViewCard1 = null;
    target.nearbyPoiCard1 = null;
    target.nearbyPoiCard1Title = null;
    target.nearbyPoiCard1Tags = null;
    target.nearbyPoiViewCard2 = null;
    target.nearbyPoiCard2 = null;
    target.nearbyPoiCard2Title = null;
    target.nearbyPoiCard2Tags = null;
    target.nearbyPoiSeeMore = null;
  }
}
