/*
 * One day of a backpack's agenda: its activities in list order, each naming the pois it visits by
 * id.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One agenda day of a backpack.
 */
public class AgendaInRoute implements Serializable {
    /**
     * Starts empty, so a day without activities iterates as empty rather than null.
     */
    private List<ActivityInAgenda> activities = new ArrayList<>();

    public List<ActivityInAgenda> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityInAgenda> activities) {
        this.activities = activities;
    }
}
