/*
 * Stand-in for the fir.im / BugHD SDK (not served by any registry): an id for this install, kept in the app's preferences.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

final class ErrorStore {
    private final SharedPreferences preferences;

    ErrorStore(Context context, SdkConfig config) {
        preferences = context.getSharedPreferences("fir_sdk", Context.MODE_PRIVATE);
    }

    String getKey() {
        String key = preferences.getString("install_key", null);
        if (key == null) {
            key = UUID.randomUUID().toString();
            preferences.edit().putString("install_key", key).apply();
        }
        return key;
    }
}
