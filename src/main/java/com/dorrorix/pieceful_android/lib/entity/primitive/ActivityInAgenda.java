package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One activity of an agenda day: the ids of the pois visited.
 */
public class ActivityInAgenda implements Serializable {
    /**
     * Holds ids only. It starts empty, so getPois is non-null unless a setter stores null.
     */
    private List<String> pois = new ArrayList<>();

    public List<String> getPois() {
        return pois;
    }

    public void setPois(List<String> pois) {
        this.pois = pois;
    }
}
