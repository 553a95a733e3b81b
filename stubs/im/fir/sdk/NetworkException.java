/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the service could not be reached.
 */
package im.fir.sdk;

final class NetworkException extends RuntimeException {
    NetworkException(Throwable cause) {
        super(cause);
    }
}
