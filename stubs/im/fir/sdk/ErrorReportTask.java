/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): delivers one crash report.
 */
package im.fir.sdk;

final class ErrorReportTask implements Runnable {
    private final CrashReporter reporter;
    private final ReportBuilder builder;
    private final CrashReport report;

    ErrorReportTask(CrashReporter reporter, ReportBuilder builder, CrashReport report) {
        this.reporter = reporter;
        this.builder = builder;
        this.report = report;
    }

    @Override
    public void run() {
        reporter.deliverReport(builder.build(), report);
    }
}
