// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.ExternalConfiguration;

public class MelsalixConfig {
    private final AdsSoundSettingStates adsSoundSetting;

    public MelsalixConfig(AdsSoundSettingStates adsSoundSetting) {
        this.adsSoundSetting = adsSoundSetting;
    }

    public AdsSoundSettingStates getAdsSoundSetting() {
        return adsSoundSetting;
    }
}
