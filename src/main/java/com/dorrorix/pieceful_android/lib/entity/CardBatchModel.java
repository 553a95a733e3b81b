/*
 * Holds the cards returned when several are requested by id in one call.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CardBatchModel
 * @Description: 按id批量获取的卡片
 */
public class CardBatchModel extends BaseModel {
    /**
     * Starts empty, so an absent list reads as empty unless setCards is given null.
     */
    private List<Card> cards = new ArrayList<>();

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }
}
