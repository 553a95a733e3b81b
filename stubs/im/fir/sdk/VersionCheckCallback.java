/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): what a version check reports; each method may be overridden.
 */
package im.fir.sdk;

public class VersionCheckCallback {
    public void onStart() {
    }

    public void onSuccess(String versionJson) {
    }

    public void onFail(Exception exception) {
    }

    public void onFinish() {
    }
}
