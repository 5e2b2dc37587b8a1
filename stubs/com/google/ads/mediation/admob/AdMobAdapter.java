// Stand-in for the Google Mobile Ads SDK API (com.google.android.gms.ads; its classes live in play-services-ads-api, which is not served here): called members only; every ad request ends with no fill.
package com.google.ads.mediation.admob;

/** Names the AdMob network extras of a request. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
