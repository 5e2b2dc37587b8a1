// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.http

import com.taltator.addapptr.AATKit

/** What the SDK sends with its requests; the app id is the application's package. */
object AdRequestParams {
    val appID: String
        get() = AATKit.getAdController()?.application?.packageName ?: ""
}
