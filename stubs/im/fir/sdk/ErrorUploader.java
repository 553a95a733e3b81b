/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): uploads reports. The crash service is not rebuilt, so nothing is sent.
 */
package im.fir.sdk;

final class ErrorUploader {
    ErrorUploader(SdkConfig config) {
    }

    void attach(RequestSender sender) {
    }
}
