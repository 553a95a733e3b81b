/*
 * Presenter contract: getData fetches a card by id with the given client, and setView pushes a
 * card into the view.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter;

import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

public interface CardDetailsPresenter {

    void setView(Card primitive);

    void getData(AsyncHttpClient client, String cardId);
}
