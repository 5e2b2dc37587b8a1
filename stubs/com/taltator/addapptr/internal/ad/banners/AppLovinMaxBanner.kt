// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad.banners

/** AppLovin MAX banner adapter; not part of the tree, only its name is used (as a log tag). */
internal class AppLovinMaxBanner private constructor()
