/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): device and crash details; the crash service is not rebuilt, so nothing reads them.
 */
package im.fir.sdk;

import android.content.Context;

final class DeviceInfo {
    DeviceInfo(Context context) {
    }
}
