/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the queue of reports waiting to be sent, kept in memory.
 */
package im.fir.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class DiskErrorQueue {
    final List<CrashReport> reports = new ArrayList<>();

    DiskErrorQueue(SdkConfig config, Context context) {
    }

    void start() {
    }

    synchronized void enqueue(CrashReport report) {
        reports.add(report);
    }
}
