/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): a background task of the reporter. The service it would talk to is not
 * rebuilt, so it has nothing to do.
 */
package im.fir.sdk;

final class UpdateCheckTask implements Runnable {
    UpdateCheckTask(CrashReporter reporter, UpdateTask worker) {
    }

    @Override
    public void run() {
    }
}
