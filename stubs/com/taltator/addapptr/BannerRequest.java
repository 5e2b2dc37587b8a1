// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BannerRequest {
    /**
     * Never consulted here, while the SDK asks it per network whether to send targeting
     * information.
     */
    private final BannerRequestDelegate delegate;
    private Set<BannerSize> bannerSizes;
    private Map<String, List<String>> targetingInformation;

    public BannerRequest(BannerRequestDelegate delegate) {
        this.delegate = delegate;
    }

    public BannerRequestDelegate getDelegate() {
        return delegate;
    }

    public Set<BannerSize> getBannerSizes() {
        return bannerSizes;
    }

    public void setBannerSizes(Set<BannerSize> bannerSizes) {
        this.bannerSizes = bannerSizes;
    }

    public Map<String, List<String>> getTargetingInformation() {
        return targetingInformation;
    }

    public void setTargetingInformation(Map<String, List<String>> targetingInformation) {
        this.targetingInformation = targetingInformation;
    }
}
