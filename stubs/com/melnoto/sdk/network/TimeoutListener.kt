// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call.
package com.melnoto.sdk.network

import com.melnoto.sdk.core.LogTag

/** Told when a request runs out of time (TimeoutTask). */
interface TimeoutListener : LogTag {
    fun onFailure(message: String)
}
