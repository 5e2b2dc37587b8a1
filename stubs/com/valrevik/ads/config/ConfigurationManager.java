// Stand-in for the MelsaLix plugin package (com.valrevik: backfill, monitoring, logging), which no registry serves: called members only; no backfill or monitoring runs.
package com.valrevik.ads.config;

import android.content.Context;

/** Holds the application context the plugins use. */
public final class ConfigurationManager {
    private static final ConfigurationManager INSTANCE = new ConfigurationManager();
    private Context applicationContext;

    private ConfigurationManager() {
    }

    public static ConfigurationManager getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
