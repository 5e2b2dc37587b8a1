// Stand-in for the Huawei HMS Ads SDK, which no registry on the class path serves: called members only; every load ends with "no fill".
package com.huawei.hms.ads

import android.content.Context

object HwAds {
    @JvmStatic fun init(context: Context) {}
    @JvmStatic fun setVideoMuted(muted: Boolean) {}
}

class AdParam private constructor() {
    class Builder {
        fun build(): AdParam = AdParam()
    }

    companion object {
        const val ErrorCode_NO_AD = 3
    }
}
