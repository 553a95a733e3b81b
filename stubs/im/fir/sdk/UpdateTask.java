/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the downloaded-APK update check; never started, as nothing sets an APK name.
 */
package im.fir.sdk;

import android.content.Context;

final class UpdateTask {
    UpdateTask(Context context, SdkConfig config) {
    }

    void attach(ApkChecker checker) {
    }
}
