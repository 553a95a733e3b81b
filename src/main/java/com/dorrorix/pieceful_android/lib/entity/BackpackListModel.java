/*
 * Wraps the user's backpacks. BackpackStorageManager serializes this model whole, so everything it
 * holds must be serializable.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import java.util.ArrayList;

/**
 * @ClassName: BackpackListModel
 * @Description: 用户的背包列表
 */
public class BackpackListModel extends BaseModel {
    /**
     * Starts empty, so a fresh model, such as the one getBackpackList returns when nothing is
     * stored, gives an empty list instead of null.
     */
    private ArrayList<Backpack> backpacks = new ArrayList<>();

    public ArrayList<Backpack> getBackpacks() {
        return backpacks;
    }

    public void setBackpacks(ArrayList<Backpack> backpacks) {
        this.backpacks = backpacks;
    }
}
