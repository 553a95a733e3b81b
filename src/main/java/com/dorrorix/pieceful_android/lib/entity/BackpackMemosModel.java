/*
 * Wraps the memo list of one backpack reply. Gson fills the memos field, which starts as an empty
 * list.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Memo;

import java.util.ArrayList;

/**
 * 背包备忘录列表
 */
public class BackpackMemosModel extends BaseModel {

    private ArrayList<Memo> memos = new ArrayList<>();

    public ArrayList<Memo> getMemos() {
        return memos;
    }

    public void setMemos(ArrayList<Memo> backpacks) {
        this.memos = backpacks;
    }
}
