/*
 * Both overloads start the screen from the given context with an explicit intent; only the
 * three-argument one adds extras.
 */
package com.dorrorix.pieceful_android.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens.
 */
public class ActivityUtils {

    public static void next(Context context, Class<?> cls) {
        next(context, cls, null);
    }

    /**
     * The bundle, when given, becomes the intent's extras.
     */
    public static void next(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(intent);
    }
}
