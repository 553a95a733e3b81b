package com.dorrorix.pieceful_android.support;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava asks the system class loader for android.os.Build, which only Robolectric's sandbox can
 * initialise; here it gets the sandbox's API level instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        // The sandbox's API level, read where android.os.Build can be initialised.
        return Build.VERSION.SDK_INT;
    }
}
