/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the reporter's settings.
 */
package im.fir.sdk;

import android.content.pm.PackageInfo;

final class SdkConfig {
    final String apiKey;
    String apiToken;
    PackageInfo packageInfo;
    String apkName;
    SdkListener listener;

    SdkConfig(String apiKey) {
        this.apiKey = apiKey;
    }
}
