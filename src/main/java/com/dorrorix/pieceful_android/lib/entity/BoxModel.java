/*
 * Holds a destination's popular boxes, each carried as a Card.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BoxModel
 * @Description: 目的地的热门盒子
 */
public class BoxModel extends BaseModel {
    /**
     * Starts empty, so callers can iterate without a null check unless setBoxes is given null.
     */
    private List<Card> boxes = new ArrayList<>();

    public List<Card> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<Card> boxes) {
        this.boxes = boxes;
    }
}
