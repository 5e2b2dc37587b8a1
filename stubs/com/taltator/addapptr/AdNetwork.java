// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

/** The ad networks the SDK mediates (names as the remote config's disabled list gives them). */
public enum AdNetwork {
    ADMOB,
    ADMOBBIDDING,
    ADMOBDSP,
    APPLOVIN,
    APPLOVINMAX,
    BLUESTACK,
    DFP,
    DFPDIRECT,
    FACEBOOK,
    FEEDAD,
    GRAVITERTB,
    HUAWEI,
    INMOBI,
    IRONSOURCENEW,
    KIDOZ,
    MINTEGRAL,
    OGURY,
    PUBNATIVE,
    SMAATO,
    SMARTAD,
    SUPERAWESOME,
    TAPPX,
    UNITY,
    VUNGLE2,
    EMPTY
}
