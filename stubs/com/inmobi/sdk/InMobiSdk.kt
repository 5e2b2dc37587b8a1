// Stand-in for the InMobi ads SDK, which is not on the class path: called members only.
package com.inmobi.sdk

import android.location.Location

object InMobiSdk {
    @JvmStatic fun setLocation(location: Location) {}
}
