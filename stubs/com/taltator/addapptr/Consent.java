// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

/** The consent the SDK passes to the ad networks. */
public abstract class Consent {
}
