// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ExternalConfiguration;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the configuration JSON (the debug menu can set a mock one). */
public class SharedPreferencesConfigurationStorage {
    private static final String KEY = "melsalix_configuration_json";
    private final SharedPreferences preferences;

    public SharedPreferencesConfigurationStorage(Context context) {
        preferences = context.getSharedPreferences("melsalix_configuration", Context.MODE_PRIVATE);
    }

    public void storeJsonConfig(String json) {
        preferences.edit().putString(KEY, json).apply();
    }

    public String getJsonConfig() {
        return preferences.getString(KEY, null);
    }

    public void clear() {
        preferences.edit().remove(KEY).apply();
    }
}
