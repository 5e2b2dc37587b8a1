// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

public enum PlacementSize {
    Banner320x53,
    Banner300x250,
    Banner768x90,
    MultiSizeBanner,
    Fullscreen,
    Native
}
