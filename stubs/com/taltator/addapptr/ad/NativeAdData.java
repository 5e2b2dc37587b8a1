// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.ad;

import com.taltator.addapptr.AdNetwork;
import java.util.Map;

/** A native ad's assets by name. */
public class NativeAdData {
    public static class NativeAdRating {
        public double getValue() {
            return 0;
        }

        public double getScale() {
            return 0;
        }
    }

    private final Map<String, String> assets;
    private final AdNetwork network;

    public NativeAdData(Map<String, String> assets, AdNetwork network) {
        this.assets = assets;
        this.network = network;
    }

    public String getAsset(String name) {
        return assets.get(name);
    }

    public AdNetwork getNetwork() {
        return network;
    }
}
