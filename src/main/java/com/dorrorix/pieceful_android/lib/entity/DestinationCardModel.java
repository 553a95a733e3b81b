/*
 * Pairs one page of Card objects with a hasMore flag. The flag starts false and the list starts
 * empty, so a reply without those keys gives false and an empty list instead of null.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: DestinationCardModel
 * @Description:强推卡片的返回Destination卡片
 */
public class DestinationCardModel extends BaseModel {
    private boolean hasMore = false;//用于判断是否加载更多
    private List<Card> cards = new ArrayList<Card>();

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Card> getCards() {
        return cards;
    }
}
