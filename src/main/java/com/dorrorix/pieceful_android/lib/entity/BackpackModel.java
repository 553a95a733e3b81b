/*
 * Carries a single Backpack parsed from a reply. The field stays null when the JSON has no
 * backpack key.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;

public class BackpackModel extends BaseModel {

    private Backpack backpack;

    public Backpack getBackpack() {
        return backpack;
    }

    public void setBackpack(Backpack backpack) {
        this.backpack = backpack;
    }
}
