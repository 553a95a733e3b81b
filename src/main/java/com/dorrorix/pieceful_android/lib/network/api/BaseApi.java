package com.dorrorix.pieceful_android.lib.network.api;

/**
 * Base of the Api singletons: each call hands its parsed model (or the raw result text) to a
 * handle, then always calls loadFinish.
 */
public class BaseApi {

    public interface ApiHandle {
        void success(int statusCode, Object responseObj);

        /**
         * Hide progress here rather than in success, since it also runs when no success comes.
         */
        void loadFinish();
    }

    /**
     * For uploads, which also report a failed status code.
     */
    public interface FileApiHandle {
        void success(int statusCode, Object responseObj);

        void failure(int statusCode);

        void loadFinish();
    }
}
