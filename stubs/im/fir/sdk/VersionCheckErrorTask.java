/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): gives a failed check to the callback on the main thread.
 */
package im.fir.sdk;

final class VersionCheckErrorTask implements Runnable {
    private final VersionCheckCallback callback;
    private final Exception exception;

    VersionCheckErrorTask(CrashReporter reporter, VersionCheckCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onFail(exception);
        callback.onFinish();
    }
}
