/*
 * Holds the currently opened backpack and its full model in a lazily created shared instance. It
 * also keeps a filter list of POI cards. setBackpackFullModel stores both objects and then resets
 * that filter list to every POI card of every destination. Callers set the model first and read
 * the backpack, model and filter cards through Instance() afterwards.
 */
package com.dorrorix.pieceful_android.lib.common.tools;

import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.entity.primitive.DestinationPackage;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;

import java.util.ArrayList;
import java.util.List;

/**
 * app包数据管理
 */
public class BackpackInfoManager {

    private static BackpackInfoManager _Instance = null;

    /**
     * Creates the instance on first call without locking, so two threads calling it at the same
     * moment could each build one.
     */
    public  static BackpackInfoManager Instance() {
        if (_Instance == null) {
            _Instance = new BackpackInfoManager();
        }
        return _Instance;
    }

    private Backpack backpack;
    private BackpackFullModel backpackFullModel;
    private List<PoiCard> mFilterCards;

    public Backpack getBackpack() {
        return backpack;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen by getFilterCards.
     */
    public void setFilterCards(List<PoiCard> cards) {
        mFilterCards = cards;
    }

    public List<PoiCard> getFilterCards() {
        return mFilterCards;
    }

    public void setBackpackFullModel(Backpack pc, BackpackFullModel backpackFullModel) {
        this.backpack = pc;
        this.backpackFullModel = backpackFullModel;
        ArrayList<PoiCard> cards = new ArrayList<PoiCard>();
        // Reads the model back through the shared instance. The model just assigned is only read
        // here if this object is that instance. Destinations may not be null, though a
        // destination's POI list may be.
        List<DestinationPackage> destinationPackages = BackpackInfoManager.Instance().getBackpackFullModel().getDestinations();
        for(DestinationPackage destinationPackage:destinationPackages){
            List<PoiCard> tempPoicards= destinationPackage.getPois();
            if(tempPoicards!=null && !tempPoicards.isEmpty())
                cards.addAll(tempPoicards);
        }
        // Replaces any earlier filter selection, so loading a model always starts with all of its
        // POI cards.
        BackpackInfoManager.Instance().setFilterCards(cards);
    }

    public BackpackFullModel getBackpackFullModel() {
        return backpackFullModel;
    }

}
