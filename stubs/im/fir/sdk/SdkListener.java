/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): a listener type the app may set.
 */
package im.fir.sdk;

public interface SdkListener {
}
