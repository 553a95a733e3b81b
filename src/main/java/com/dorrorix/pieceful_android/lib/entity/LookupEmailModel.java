/*
 * Reports two flags from an email lookup, existed and occupied, which Gson fills from keys of the
 * same names. Both default to false as primitives, so a reply missing either key reads as false
 * for it.
 */
package com.dorrorix.pieceful_android.lib.entity;

/**
 * @ClassName: LookupEmailModel
 * @Description: 查询邮箱是否注册过
 */
public class LookupEmailModel extends BaseModel {

    private boolean existed;// 是否存在
    private boolean occupied;// 是否被占用

    public LookupEmailModel() {
        super();
    }

    /**
     * @param existed  是否存在
     * @param occupied 是否已占用
     */
    public LookupEmailModel(boolean existed, boolean occupied) {
        super();
        this.existed = existed;
        this.occupied = occupied;
    }

    public boolean isExisted() {
        return existed;
    }

    public void setExisted(boolean existed) {
        this.existed = existed;
    }

    public boolean isOccupied() {
        return occupied;
    }

    public void setOccupied(boolean occupied) {
        this.occupied = occupied;
    }
}
