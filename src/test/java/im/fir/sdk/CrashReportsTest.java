/*
 * Robolectric tests that raise an exception on a thread with nothing to catch it and hand another
 * to CrashReporter.reportException, then wait until the backend store's crashReports holds each,
 * flagged handled false and true. Another test only checks that checkVersion takes a null callback
 * without throwing.
 */
package im.fir.sdk;

import com.dorrorix.pieceful_android.support.Backend;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Crash reports: what the app does not catch, and what it hands to reportException, reach the
 * backend stand-in's crash store.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * True when an entry's report text contains the message and its handled flag matches; an entry
     * missing either field throws.
     */
    static boolean stored(String message, boolean handled) {
        for (JsonElement entry : Backend.server.store.getAsJsonArray("crashReports")) {
            if (entry.getAsJsonObject().get("report").getAsString().contains(message)
                    && entry.getAsJsonObject().get("handled").getAsBoolean() == handled) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void uncaughtAndHandedExceptionsReachTheCrashStore() throws Exception {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("nothing caught this");
            }
        });
        worker.start();
        // join only waits for the thread to die; the report can be stored later, so the check
        // still waits.
        worker.join();
        Backend.await(() -> stored("nothing caught this", false));

        new CrashReporter(RuntimeEnvironment.getApplication(), null, false).reportException(new IllegalArgumentException("handed over"));
        Backend.await(() -> stored("handed over", true));
    }

    @Test
    public void versionCheckTakesANullCallback() {
        new CrashReporter(RuntimeEnvironment.getApplication(), null, false).checkVersion("com.dorrorix.pieceful_android", 1, null);
    }
}
