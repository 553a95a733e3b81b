/*
 * Holds the comments of one card as a list.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Comment;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CommentListModel
 * @Description: 卡片的评论列表
 */
public class CommentListModel extends BaseModel {
    /**
     * Starts empty, so a card without comments iterates as an empty list rather than null, unless
     * setComments is given null.
     */
    private List<Comment> comments = new ArrayList<>();

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
