// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call.
package com.melnoto.sdk.level

/** SDK log levels, numbered 0 until count (ResultCodeMap sizes its table with values(3)). */
object SdkLevel {
    @JvmStatic fun values(count: Int): IntArray = IntArray(count) { it }
}
