package com.dorrorix.pieceful_android.support;


import com.dorrorix.pieceful_android.lib.network.api.BaseApi;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

/**
 * The backend stand-in, started once and pointed at through pieceful.base_url before the app
 * reads it; and waiting on the main looper for the app's HTTP calls.
 */
public class Backend {
    /**
     * Shared by all tests in the JVM; tests read and replace its store to change what is served.
     */
    public static BackendServer server;

    /**
     * Synchronized with the null check, so parallel callers still start only one server.
     */
    public static synchronized void start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = new BackendServer(0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // start() returns the base URL; it must be set before anything reads
            // pieceful.base_url.
            System.setProperty("pieceful.base_url", server.start());
        }
    }

    /** Runs the main looper until done is true, for twenty seconds at most. */
    public static void await(Callable<Boolean> done) {
        // Deadline of 20000 ms from now.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                // Idling runs the callbacks that HTTP threads post to the main looper; the short
                // sleep lets those threads make progress.
                ShadowLooper.shadowMainLooper().idle();
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // One more idle runs anything posted by the last callback before the caller looks at the
        // state.
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Keeps what an Api hands its handle. */
    public static class Handle implements BaseApi.ApiHandle, BaseApi.FileApiHandle {
        /**
         * Stays null on failure, so await() returns null.
         */
        public Object result;
        /**
         * 0 until a failure arrives.
         */
        public int failure;
        public boolean finished;

        @Override
        public void success(int statusCode, Object responseObj) {
            result = responseObj;
        }

        @Override
        public void failure(int statusCode) {
            failure = statusCode;
        }

        @Override
        public void loadFinish() {
            finished = true;
        }

        @SuppressWarnings("unchecked")
        public <T> T await() {
            // Waits on finished, not on result, so a failed call returns promptly with null.
            Backend.await(() -> finished);
            return (T) result;
        }
    }
}
