// Stand-in for the ironSource mediation SDK (demand-only API), which no registry on the class path serves:
// called members only; every load fails with "no fill".
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?) {
    override fun toString(): String = "errorCode:$errorCode, errorMessage:$errorMessage"

    companion object {
        internal val NO_FILL = IronSourceError(509, "no fill (ironSource stand-in)")
    }
}
