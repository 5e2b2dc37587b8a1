// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

/** A fullscreen placement: auto reload finds no ad and says so. */
public class FullscreenPlacement implements Placement {
    private final String name;
    private FullscreenPlacementListener listener;

    FullscreenPlacement(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setListener(FullscreenPlacementListener listener) {
        this.listener = listener;
    }

    public void setStatisticsListener(AATKit.StatisticsListener listener) {
    }

    public boolean hasAd() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void startAutoReload() {
        if (listener != null) {
            listener.onNoAd(this);
        }
    }

    public void stopAutoReload() {
    }
}
