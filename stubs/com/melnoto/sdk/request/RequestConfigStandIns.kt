// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call.
package com.melnoto.sdk.request

/** Where and how long a network request may take. */
class RequestConfig(val url: String = "", val timeoutMillis: Long = 5_000L)

/** Maps a raw response to the caller's result (a Kotlin function of the response body). */
interface ResponseCallback : (Any?) -> Unit
