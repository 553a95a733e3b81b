/*
 * Holds one comment: its id, time and text as strings, the User who wrote it, and a Reply.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

public class Comment implements Serializable {

    private String id;
    private String commentTime;
    private String comment;
    private User commenter;
    /**
     * Stays null until setReply is called, as do all the other fields, since no constructor sets
     * them, so getReply can return null.
     */
    private Reply reply;

    public void setId(String id) {
        this.id = id;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommenter(User commenter) {
        this.commenter = commenter;
    }

    public String getId() {
        return id;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getComment() {
        return comment;
    }

    public User getCommenter() {
        return commenter;
    }

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

}
