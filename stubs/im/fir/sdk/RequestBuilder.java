/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the latest-version request, to the app's server (here the backend
 * stand-in), as the pieceful.base_url setting names it.
 */
package im.fir.sdk;

final class RequestBuilder {
    private final SdkConfig config;
    private final String key;
    private final String appId;
    private final int versionCode;

    RequestBuilder(SdkConfig config, String key, String appId, int versionCode) {
        this.config = config;
        this.key = key;
        this.appId = appId;
        this.versionCode = versionCode;
    }

    Request build() {
        return new Request(serviceUrl() + "fir/latest/" + appId + "?api_token=" + config.apiToken
                + "&version=" + versionCode + "&key=" + key, null);
    }

    /** The service's base: the app's server, as the pieceful.base_url setting names it. */
    static String serviceUrl() {
        return System.getProperty("pieceful.base_url", "https://rest.api.example/");
    }
}
