/*
 * Keeps six descriptive strings about a place: phone, website, traffic, pricing, opening and
 * recommended time.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

public class PoiInfo implements Serializable {

    /**
     * No constructor fills these, so each field is null until its setter runs; nothing checks the
     * format of any value, so a phone number or website is stored exactly as given, empty strings
     * included.
     */
    private String phone;
    private String website;
    private String traffic;
    private String pricing;
    private String opening;
    private String recommendTime;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public void setPricing(String pricing) {
        this.pricing = pricing;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getPricing() {
        return pricing;
    }

    public String getOpening() {
        return opening;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

}
