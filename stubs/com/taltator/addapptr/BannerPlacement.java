// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

/** A banner placement: every request completes without a banner. */
public class BannerPlacement implements Placement {
    private final String name;

    BannerPlacement(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void requestAd(BannerRequest request, BannerRequestCompletionListener listener) {
        listener.onRequestCompleted(null, new BannerRequestError("no ad (stand-in SDK)"));
    }

    public void setStatisticsListener(AATKit.StatisticsListener listener) {
    }
}
