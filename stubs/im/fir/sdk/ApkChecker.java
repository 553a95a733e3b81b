/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): decides whether to look for a downloaded update APK: only when the app's
 * package info and APK name are known.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

final class ApkChecker {
    private PackageInfo packageInfo;
    private String apkName;

    ApkChecker(Context context) {
    }

    void attach(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    void attach(String apkName) {
        this.apkName = apkName;
    }

    boolean check() {
        return packageInfo != null && apkName != null;
    }
}
