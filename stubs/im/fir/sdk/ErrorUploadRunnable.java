/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): uploads reports queued by an earlier run. The queue is kept in memory only,
 * so at start it is empty and there is nothing to upload.
 */
package im.fir.sdk;

final class ErrorUploadRunnable implements Runnable {
    ErrorUploadRunnable(CrashReporter reporter, ErrorUploader worker) {
    }

    @Override
    public void run() {
    }
}
