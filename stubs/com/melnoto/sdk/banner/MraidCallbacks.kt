// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call, no MRAID bridge behind them.
package com.melnoto.sdk.banner

import com.melnoto.sdk.mraid.MraidListener

/** Reports that an inline MRAID view could not be built. */
fun interface ErrorCallback {
    fun onError()
}

/** Events of an inline MRAID view. */
interface InlineListener : MraidListener
