/*
 * Asks Baidu's location client for a single position in bd09ll coordinates and hands it to a
 * listener, stopping the client at the first callback. Set the listener before calling
 * startLocation, or the result is dropped.
 */
package com.dorrorix.pieceful_android.lib.common.tools;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

/**
 * 单次定位：结果为百度坐标（bd09ll）
 */
public class LocationTools implements BDLocationListener {

    public interface OnLocationListener {
        void onLocation(LatLng latLng);
    }

    /**
     * Created anew by each startLocation call. onReceiveLocation uses it, so startLocation must
     * run first.
     */
    private LocationClient mLocationClient;
    private OnLocationListener mListener;

    public void setOnLocationListener(OnLocationListener listener) {
        mListener = listener;
    }

    public void startLocation(Context context) {
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll gives Baidu map coordinates, the same kind DistanceTools expects for its current
        // position argument.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * The first fix stops the client and goes to the listener.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped before the null check, so even a null result ends the request. A
        // new position needs another startLocation call.
        mLocationClient.stop();
        if (location != null && mListener != null) {
            mListener.onLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }
}
