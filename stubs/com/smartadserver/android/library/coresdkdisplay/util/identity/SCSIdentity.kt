// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util.identity

/** The advertising identity the SDK may use. */
data class SCSIdentity(
    val identifier: String = "",
    val isTrackingLimited: Boolean = true,
) : SCSIdentityInterface {
    /** Whether location may be used: only when tracking is not limited. */
    override fun b(): Boolean = !isTrackingLimited
}
