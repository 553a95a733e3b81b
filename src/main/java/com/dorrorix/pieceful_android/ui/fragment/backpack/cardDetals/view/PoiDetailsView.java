/*
 * Operations a Poi presenter calls: set the Poi, append cards, show or hide loading, and record
 * whether more cards remain.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.view;

import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;

import java.util.List;

public interface PoiDetailsView {

    void setPoi(Poi poi);

    void addCards(List<Card> cards);

    void showLoading();

    void dismissLoading();

    void setHaveMore(boolean isHave);



}
