// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.initialization

/** The same queue as com.melnoto.sdk.util.CallbackQueue, under the name some files import. */
object CallbackQueue {
    val ready: Boolean get() = com.melnoto.sdk.util.CallbackQueue.ready
    val pending: MutableList<() -> Unit> get() = com.melnoto.sdk.util.CallbackQueue.pending
}
