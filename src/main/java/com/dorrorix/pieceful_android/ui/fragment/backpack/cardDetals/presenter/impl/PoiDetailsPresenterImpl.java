/*
 * Presenter for a Poi screen that serves as its own API callback, so the details request and the
 * card page requests share success and loadFinish. success tells the two apart by the response
 * class. A details model updates the Poi, and a cards model updates the has-more flag and appends
 * cards. Loading is shown when details are requested and dismissed in loadFinish.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter.impl;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.PoiCardsModel;
import com.dorrorix.pieceful_android.lib.entity.PoiDetailsModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.PoiCardsApi;
import com.dorrorix.pieceful_android.lib.network.api.PoiDetalsApi;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.PoiDetalsFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter.PoiDetailsPresenter;

import java.util.List;

public class PoiDetailsPresenterImpl implements PoiDetailsPresenter, BaseApi.ApiHandle {

    private PoiDetalsFragment mFragment;

    public PoiDetailsPresenterImpl(PoiDetalsFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void getPoiDetals(AsyncHttpClient client, String poiId) {
        mFragment.showLoading();
        PoiDetalsApi.getInstance().getPoiDetails(client, this, poiId);
    }

    @Override
    public void getMoreCards(AsyncHttpClient client, String poiId, int lastCardsSize) {
        RequestParams mParams = new RequestParams();
        // The number of cards already loaded is sent as the start offset, e.g. 20 cards shown
        // gives start=20 for the next batch.
        mParams.put("start", lastCardsSize);
        PoiCardsApi.getInstance().getPoiCards(client, mParams, this, poiId);
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        if (responseObj instanceof PoiDetailsModel) {
            PoiDetailsModel model = (PoiDetailsModel) responseObj;
            Poi poi = model.getPoi();
            // A details response without a Poi leaves the fragment unchanged.
            if (poi != null) {
                mFragment.setPoi(poi);
            }

        } else if (responseObj instanceof PoiCardsModel) {
            PoiCardsModel model = (PoiCardsModel) responseObj;
            // The has-more flag is set before the cards are appended, and the card list goes to
            // addCards without a null check.
            mFragment.setHaveMore(model.isHasMore());
            List<Card> cards = model.getCards();
            mFragment.addCards(cards);
        }
    }

    @Override
    public void loadFinish() {
        // As the handler for both request kinds, this also dismisses loading for card page
        // requests, though getMoreCards does not show it.
        mFragment.dismissLoading();
    }


}
