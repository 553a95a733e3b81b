/*
 * Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry); the
 * stand-in client reports the same fix whatever the options.
 */
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }
}
