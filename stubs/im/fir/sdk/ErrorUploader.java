/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the uploader of queued reports; see ErrorUploadRunnable.
 */
package im.fir.sdk;

final class ErrorUploader {
    ErrorUploader(SdkConfig config) {
    }

    void attach(RequestSender sender) {
    }
}
