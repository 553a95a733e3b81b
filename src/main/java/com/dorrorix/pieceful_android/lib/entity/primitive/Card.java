/*
 * Serializable card that can be stored inside cached objects. It holds its title, thumbnail, tag
 * codes, raw content, a comment count and the full Poi objects of the places it mentions.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A card (story); tags are numeric tag codes and content is the rich-text JSON array as a string.
 */
public class Card implements Serializable {
    private String id;
    private String title;
    private String thumbnail;
    /**
     * Tags and places both start empty, so a card without them yields empty lists instead of null.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String content;
    /**
     * The count as received; it is not recomputed from any comment list.
     */
    private int commentCnt;
    /**
     * Declared as ArrayList, a serializable type, so the list is written out along with the card.
     */
    private ArrayList<Poi> pois = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public ArrayList<Poi> getPois() {
        return pois;
    }

    public void setPois(ArrayList<Poi> pois) {
        this.pois = pois;
    }
}
