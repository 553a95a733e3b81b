/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the entry point. init keeps one reporter for the app; the version check asks the backend
 * stand-in for the latest version, as fir.im would.
 */
package im.fir.sdk;

import android.content.Context;

public final class FIR {
    private static CrashReporter reporter;
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        reporter = new CrashReporter(context);
    }

    /**
     * Asks for the latest published version of this app; the answer goes to the callback on the
     * main thread.
     */
    public static void checkForUpdateInFIR(String apiToken, VersionCheckCallback callback) {
        reporter.config.apiToken = apiToken;
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Logger.error("No package info", e);
        }
        reporter.checkVersion(context.getPackageName(), versionCode, callback);
    }
}
