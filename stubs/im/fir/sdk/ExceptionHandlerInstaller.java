/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): reports uncaught exceptions before the previous handler sees them.
 */
package im.fir.sdk;

final class ExceptionHandlerInstaller {

    static void install(final CrashReporter reporter) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable exception) {
                reporter.reportCrash(exception, null);
                if (previous != null) {
                    previous.uncaughtException(thread, exception);
                }
            }
        });
    }
}
