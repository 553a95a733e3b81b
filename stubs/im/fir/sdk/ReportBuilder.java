/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): builds the request that
 * posts a crash report, with its stack trace, to the service.
 */
package im.fir.sdk;

import android.util.Log;

import java.net.URLEncoder;

final class ReportBuilder {
    private CrashReport report;

    ReportBuilder(SdkConfig config) {
    }

    void setReport(CrashReport report) {
        this.report = report;
    }

    Request build() {
        try {
            String trace = URLEncoder.encode(Log.getStackTraceString(report.exception), "UTF-8");
            return new Request(RequestBuilder.serviceUrl() + "fir/crash/", "handled=" + report.handled + "&report=" + trace);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
