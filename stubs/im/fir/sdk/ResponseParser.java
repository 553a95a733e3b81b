/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): sends a request and hands back its body.
 */
package im.fir.sdk;

final class ResponseParser {
    static String parse(Request request) {
        return request.send();
    }
}
