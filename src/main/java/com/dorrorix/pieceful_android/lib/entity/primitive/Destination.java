/*
 * Serializable city or country. It holds its names, an int type, a picture, text, titled info
 * paragraphs, an optional parent destination and map bounds, plus a UI-only checked flag.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A city or country; defaultCard is rich-text JSON as a string, checked is local to the city list and never sent.
 */
public class Destination implements Serializable {
    private String id;
    /**
     * Either name may be empty. BussinessTools.getName shows name_cn when it is not empty,
     * otherwise name_en, and "" when both are null.
     */
    private String name_cn;
    private String name_en;
    /**
     * A primitive int code, so it is 0 when never set; the meaning of each value is not defined
     * here.
     */
    private int type;
    private String coverPic;
    private String introduction;
    private String defaultCard;
    /**
     * Starts empty, so a destination without info paragraphs iterates as empty rather than null.
     */
    private List<Info> infos = new ArrayList<>();
    /**
     * A destination of the same type. Serializing a destination also writes its whole parent
     * chain.
     */
    private Destination parent;
    private Bounds bounds;
    /**
     * transient makes Java object streams skip this field, so a destination read back from a file
     * always starts unchecked.
     */
    private transient boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(String defaultCard) {
        this.defaultCard = defaultCard;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

    public Destination getParent() {
        return parent;
    }

    public void setParent(Destination parent) {
        this.parent = parent;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
