/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): told when a crash report was handled.
 */
package im.fir.sdk;

public interface ReportCallback {
}
