/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): one crash or handled exception.
 */
package im.fir.sdk;

final class CrashReport {
    final Throwable exception;
    boolean handled;

    CrashReport(SdkConfig config, Throwable exception) {
        this.exception = exception;
    }

    void setCallback(ReportCallback callback) {
    }

    void setHandled() {
        handled = true;
    }

    void attach(DeviceInfo deviceInfo) {
    }

    void attach(ErrorStore store) {
    }

    void attach(ExtraInfoCollector collector) {
    }
}
