/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): gives the version JSON to the callback on the main thread.
 */
package im.fir.sdk;

final class VersionCheckSuccessTask implements Runnable {
    private final VersionCheckCallback callback;
    private final String response;

    VersionCheckSuccessTask(CrashReporter reporter, VersionCheckCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.onSuccess(response);
        callback.onFinish();
    }
}
