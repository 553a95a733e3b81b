/*
 * Holds one liked flag from a like reply. It stays false until Gson or setLiked sets it.
 */
package com.dorrorix.pieceful_android.lib.entity;

/**
 * @ClassName: CardLikeModel
 * @Description: 喜欢
 */
public class CardLikeModel extends BaseModel {
    private boolean liked = false;

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isLiked() {
        return liked;
    }
}
