/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): logs the SDK's problems.
 */
package im.fir.sdk;

import android.util.Log;

final class Logger {
    static void error(String message, Throwable exception) {
        Log.e("FIR", message, exception);
    }
}
