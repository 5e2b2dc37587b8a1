// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ExternalConfiguration;

import android.content.Context;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

/** Finds ad units by placement; without the MelsaLix server there are none. */
public class ConfigurationManager {
    private final Context context;

    public ConfigurationManager(Context context) {
        this.context = context;
    }

    public MelsalixConfig getMelsalixConfig() {
        return new MelsalixConfig(AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING);
    }

    public Promise<MelsalixAdUnit> getAdUnit(String publisherCallString) {
        Promise<MelsalixAdUnit> promise = new Promise<>();
        promise.reject(new MelsalixException("no ad unit for " + publisherCallString + " (stand-in SDK)"));
        return promise;
    }
}
