/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): the latest-version request, to the backend stand-in that the
 * pieceful.base_url setting names.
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
        String base = System.getProperty("pieceful.base_url", "http://127.0.0.1/");
        return new Request(base + "fir/latest/" + appId + "?api_token=" + config.apiToken
                + "&version=" + versionCode + "&key=" + key);
    }
}
