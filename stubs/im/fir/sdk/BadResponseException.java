/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the service answered with an error status.
 */
package im.fir.sdk;

final class BadResponseException extends RuntimeException {
    BadResponseException(String message) {
        super(message);
    }
}
