/*
 * Holds the full content of one backpack as six lists: destinations, transit, stay, agenda, route
 * and memos. It is filled either by Gson, which matches JSON keys to these field names, or by the
 * six-argument constructor. The data is read back through plain getters and setters. No list is
 * ever copied: the object shares each list with whoever supplied it.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.AgendaInRoute;
import com.dorrorix.pieceful_android.lib.entity.primitive.DestinationPackage;
import com.dorrorix.pieceful_android.lib.entity.primitive.Memo;
import com.dorrorix.pieceful_android.lib.entity.primitive.RouteInFull;
import com.dorrorix.pieceful_android.lib.entity.primitive.Stay;
import com.dorrorix.pieceful_android.lib.entity.primitive.Transit;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BackpackFullModel
 * @Description: 用于接收Backpack的具体信息
 */
public class BackpackFullModel extends BaseModel {

    /**
     * Each list starts empty, so after BaseModel.getData a key missing from the JSON leaves an
     * empty list. A key given as null sets the field to null.
     */
    private List<DestinationPackage> destinations = new ArrayList<DestinationPackage>();// 目的地的路程安排
    private List<Transit> transit = new ArrayList<Transit>();// 交通的路程安排
    private List<Stay> stay = new ArrayList<Stay>();// 住处的路程安排
    private List<AgendaInRoute> agenda = new ArrayList<AgendaInRoute>();// 计划的路程安排
    private List<RouteInFull> route = new ArrayList<RouteInFull>();// 路程安排
    private List<Memo> memos = new ArrayList<Memo>();// 备忘录

    /**
     * Gson finds this no-argument constructor and runs it, so the field initializers above also
     * apply to parsed instances.
     */
    public BackpackFullModel() {
    }

    /**
     * @param destinations 具体目的地
     * @param transit      交通
     * @param stay         住宿
     * @param agenda       议程
     * @param route        完整行程信息
     * @param memos        备忘录
     */
    public BackpackFullModel(List<DestinationPackage> destinations, List<Transit> transit, List<Stay> stay,
                             List<AgendaInRoute> agenda, List<RouteInFull> route, List<Memo> memos) {
        super();
        // Stores each caller's list by reference in place of the empty default. Passing null
        // leaves that field null.
        this.destinations = destinations;
        this.transit = transit;
        this.stay = stay;
        this.agenda = agenda;
        this.route = route;
        this.memos = memos;
    }

    /**
     * Like the constructor, the setters keep the given list itself, so later changes made through
     * the caller's reference show up here.
     */
    public void setRoute(List<RouteInFull> route) {
        this.route = route;
    }

    public List<RouteInFull> getRoute() {
        return this.route;
    }

    public void setAgenda(List<AgendaInRoute> agenda) {
        this.agenda = agenda;
    }

    public List<AgendaInRoute> getAgenda() {
        return this.agenda;
    }

    public void setStay(List<Stay> stay) {
        this.stay = stay;
    }

    public List<Stay> getStay() {
        return this.stay;
    }

    public void setTransit(List<Transit> transit) {
        this.transit = transit;
    }

    public List<Transit> getTransit() {
        return this.transit;
    }

    public void setDestinations(List<DestinationPackage> destinations) {
        this.destinations = destinations;
    }

    public List<DestinationPackage> getDestinations() {
        return this.destinations;
    }

    public void setMemos(List<Memo> memos) {
        this.memos = memos;
    }

    public List<Memo> getMemos() {
        return this.memos;
    }
}
