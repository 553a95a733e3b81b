/*
 * Carries one backpack record: its identity, name, counters, related lists, owner, text fields,
 * two picture fields and a flag marking sample data. Values go in through the full constructor or
 * the setters and come back unchanged, except for the two picture getters, which pass the stored
 * value through ImageUtils.getTranImageUrl on every call.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import com.dorrorix.pieceful_android.lib.utils.ImageUtils;

import java.io.Serializable;
import java.util.List;

public class Backpack implements Serializable {

    /**
     * Leaves every field at its Java default, so the three lists and owner are null here, not
     * empty, and callers must check before iterating.
     */
    public Backpack() {
    }

    /**
     * Sets every field except isSample, which keeps its false default; lists are stored by
     * reference, so later edits by the caller appear in this object.
     */
    public Backpack(String id, String name, int cardCnt, int version, List<Destination> destinations, List<VisitedPoi> visitedPois, List<VisitedDestination> visitedDestinations, Account owner, String depart, String lastEdited, String coverPic, String routePic) {
        this.id = id;
        this.name = name;
        this.cardCnt = cardCnt;
        this.version = version;
        this.destinations = destinations;
        this.visitedPois = visitedPois;
        this.visitedDestinations = visitedDestinations;
        this.owner = owner;
        this.depart = depart;
        this.lastEdited = lastEdited;
        this.coverPic = coverPic;
        this.routePic = routePic;
    }

    private String id;
    private String name;
    /**
     * cardCnt and version are stored independently; nothing here keeps cardCnt equal to the size
     * of any of the lists.
     */
    private int cardCnt;
    private int version;
    private List<Destination> destinations;
    private List<VisitedPoi> visitedPois;
    private List<VisitedDestination> visitedDestinations;
    private Account owner;
    private String depart;
    private String lastEdited;
    private String coverPic;
    private String routePic;

    /**
     * Neither constructor sets this; only setSample changes it.
     */
    private boolean isSample = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCardCnt() {
        return cardCnt;
    }

    public void setCardCnt(int cardCnt) {
        this.cardCnt = cardCnt;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<Destination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }

    public List<VisitedPoi> getVisitedPois() {
        return visitedPois;
    }

    public void setVisitedPois(List<VisitedPoi> visitedPois) {
        this.visitedPois = visitedPois;
    }

    public List<VisitedDestination> getVisitedDestinations() {
        return visitedDestinations;
    }

    public void setVisitedDestinations(List<VisitedDestination> visitedDestinations) {
        this.visitedDestinations = visitedDestinations;
    }

    public Account getOwner() {
        return owner;
    }

    public void setOwner(Account owner) {
        this.owner = owner;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getLastEdited() {
        return lastEdited;
    }

    public void setLastEdited(String lastEdited) {
        this.lastEdited = lastEdited;
    }

    /**
     * Returns the converted value, not the raw one held in coverPic, so feeding this result back
     * into setCoverPic stores an already converted string that is converted again on the next
     * read.
     */
    public String getCoverPic() {
        return ImageUtils.getTranImageUrl(coverPic);
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getRoutePic() {
        return ImageUtils.getTranImageUrl(routePic);
    }

    public void setRoutePic(String routePic) {
        this.routePic = routePic;
    }

    public boolean isSample() {
        return isSample;
    }

    public void setSample(boolean sample) {
        isSample = sample;
    }
}
