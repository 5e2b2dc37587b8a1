/*
 * Groups optional debug data for one ad; every field defaults to null.
 */
package com.cyreza.ads.data.model

import com.google.android.gms.ads.ResponseInfo
import com.valrevik.ads.debugInfo.IDebugInfo

data class MelsaLixDebugInfo(
    val melsaLixAdDebugInfo: IDebugInfo? = null,
    val responseInfo: ResponseInfo? = null,
    val adUnitId: String? = null
)
