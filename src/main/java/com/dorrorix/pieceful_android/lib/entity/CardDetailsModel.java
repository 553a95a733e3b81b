/*
 * Holds a single card's details; getCard returns null until a card is set.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Card;

/**
 * @ClassName: CardDetailsModel
 * @Description: 卡片详情
 */
public class CardDetailsModel extends BaseModel {
    private Card card;

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }
}
