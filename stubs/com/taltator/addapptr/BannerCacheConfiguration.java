// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

public class BannerCacheConfiguration {
    private final String placementName;
    private final int size;
    private BannerRequest requestConfiguration;
    private BannerCache.CacheDelegate delegate;

    public BannerCacheConfiguration(String placementName, int size) {
        this.placementName = placementName;
        this.size = size;
    }

    public String getPlacementName() {
        return placementName;
    }

    public int getSize() {
        return size;
    }

    public BannerRequest getRequestConfiguration() {
        return requestConfiguration;
    }

    public void setRequestConfiguration(BannerRequest requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }

    public BannerCache.CacheDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(BannerCache.CacheDelegate delegate) {
        this.delegate = delegate;
    }
}
