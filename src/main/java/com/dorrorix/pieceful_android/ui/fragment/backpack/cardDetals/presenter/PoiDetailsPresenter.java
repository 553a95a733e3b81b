/*
 * Presenter contract for a Poi screen: fetch its details by id, or fetch more cards starting after
 * the count already loaded.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter;

import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public interface PoiDetailsPresenter {

    void getPoiDetals(AsyncHttpClient client, String poiId);

    void getMoreCards(AsyncHttpClient client, String poiId, int lastCardsSize);
}
