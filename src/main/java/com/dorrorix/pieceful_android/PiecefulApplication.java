package com.dorrorix.pieceful_android;

import android.app.Application;

import com.dorrorix.pieceful_android.lib.utils.ImagePipelineConfigFactory;
import com.facebook.drawee.backends.pipeline.Fresco;

import im.fir.sdk.FIR;

/**
 * Initialises the libraries the screens need: Fresco's image pipeline and the fir.im reporter.
 */
public class PiecefulApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco has to be set up before any screen inflates a Drawee view, and
        // Application.onCreate runs before every activity.
        Fresco.initialize(this, ImagePipelineConfigFactory.getImagePipelineConfig(this));
        FIR.init(this);
    }
}
