// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal

object Version {
    const val FULL_NAME = "AATKit stand-in"
}
