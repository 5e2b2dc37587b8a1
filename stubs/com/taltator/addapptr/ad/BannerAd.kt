// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.ad

/** The banner ad kind under the name the app's debug tools import (core ContentAdDebugger: `is BannerAd`, `.config`). */
typealias BannerAd = com.taltator.addapptr.internal.ad.BannerAd
