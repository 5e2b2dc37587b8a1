// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.AdFormats;

public class AdSourceInfo {
    public AdSource adSource;
    public String adSubSource;

    public AdSourceInfo(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public String toString() {
        return adSource + (adSubSource == null ? "" : "/" + adSubSource);
    }
}
