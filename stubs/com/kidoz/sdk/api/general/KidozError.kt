// Stand-in for the Kidoz ads SDK, which no registry serves: called members only; every load ends with "no fill".
package com.kidoz.sdk.api.general

class KidozError(val errorCode: Int, val message: String?) {
    companion object {
        internal val NO_FILL = KidozError(3, "no fill (Kidoz stand-in)")
    }
}
