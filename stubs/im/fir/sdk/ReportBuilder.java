/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): builds the request for a crash report. The crash service is not rebuilt:
 * the request goes nowhere, so a report stays queued.
 */
package im.fir.sdk;

final class ReportBuilder {
    ReportBuilder(SdkConfig config) {
    }

    void setReport(CrashReport report) {
    }

    Request build() {
        return new Request("http://127.0.0.1:1/");
    }
}
