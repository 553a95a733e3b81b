/*
 * Stand-in for the Baidu location SDK's LocationClient, a device that can't be had here. Its
 * position is the system property pieceful.location ("lat,lng", in the bd09ll coordinates the
 * app asks for), by default a point inside the seed data's first city. start() reports one fix
 * to each listener on the main thread, unless stop() comes first.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_LOCATION = "35.6874,139.7734";
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        String[] parts = System.getProperty("pieceful.location", DEFAULT_LOCATION).split(",");
        // The radius is fixed at 30 metres here, while the real client reports each fix's
        // accuracy.
        final BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 30f);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
