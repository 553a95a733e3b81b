package im.fir.sdk;

/**
 * A Runnable that is responsible for checking version
 */
final class VersionCheckTask implements Runnable {
    final CrashReporter reporter;
    final String appId;
    final int versionCode;
    final VersionCheckCallback callback;

    /**
     * Creates a runnable for checking version
     *
     * @param appId       appId to check
     * @param versionCode versionCode to check
     * @param callback    a callback to handle result
     */
    VersionCheckTask(CrashReporter reporter, String appId, int versionCode, VersionCheckCallback callback) {
        this.reporter = reporter;
        this.appId = appId;
        this.versionCode = versionCode;
        this.callback = callback;
    }

    /**
     * Runs on the executor thread; the check itself and the main-thread posting are done by the
     * reporter.
     */
    @Override
    public final void run() {
        // delegate to SDK to check version
        this.reporter.performVersionCheck(this.appId, this.versionCode, this.callback);
    }
}
