/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): attaches device and install details to requests. The crash service is not
 * rebuilt, so nothing is sent.
 */
package im.fir.sdk;

import android.content.Context;


final class RequestSender {
    RequestSender(Context context, SdkConfig config) {
    }

    void attach(DeviceInfo deviceInfo) {
    }

    void attach(ErrorStore store) {
    }
}
