// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

/** A banner cache that stays empty. */
public class BannerCache {
    public interface CacheDelegate {
        void firstBannerLoaded();
    }

    public interface CacheStatusDelegate {
        void cacheIsEmpty();

        void cacheIsNoLongerEmpty();
    }

    private final BannerCacheConfiguration configuration;
    private CacheStatusDelegate cacheStatusDelegate;

    public BannerCache(BannerCacheConfiguration configuration) {
        this.configuration = configuration;
    }

    public BannerPlacementLayout consume() {
        return null;
    }

    public void setCacheStatusDelegate(CacheStatusDelegate delegate) {
        this.cacheStatusDelegate = delegate;
    }

    public void setStatisticsListener(AATKit.StatisticsListener listener) {
    }

    public void destroy() {
    }
}
