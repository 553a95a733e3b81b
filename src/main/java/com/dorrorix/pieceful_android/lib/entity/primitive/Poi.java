/*
 * Serializable place with names, a numeric tag, a hit count, coordinates, the City and Country it
 * belongs to, and descriptive text. The class only stores these values.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * A place; latitude and longitude are the server's (google) coordinates. Hotel and Station extend it.
 */
public class Poi implements Serializable {
    private String id;
    /**
     * Either name may be empty. BussinessTools.getName picks name_cn first, then name_en, then "".
     */
    private String name_cn;
    private String name_en;
    /**
     * LocationTagView.setImageView turns this code into the icon shown in CardDetailPoiAdapter
     * rows.
     */
    private int tag;
    /**
     * A primitive, so it is 0 when never set.
     */
    private int hits;
    /**
     * Stored in server (GCJ-02) coordinates. DistanceTools converts them with google2baidu before
     * measuring against a bd09ll position, then formats the result: 850.7 m gives "850m" and 1234
     * m gives "1.2km".
     */
    private double latitude;
    private double longitude;
    /**
     * Full Destination subclasses rather than ids, so serializing a poi also writes its city and
     * country along with their parents.
     */
    private City city;
    private Country country;
    private String coverPic;
    private String description;
    /**
     * Shown as is in CardDetailPoiAdapter, where a null address leaves the text empty.
     */
    private String address;
    private String contact;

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

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
