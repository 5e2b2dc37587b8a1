// Stand-in for the Prebid Mobile SDK, which no registry on the class path serves: called members only; every demand fetch ends with NO_BIDS.
package org.prebid.mobile

enum class ResultCode { SUCCESS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, INVALID_SIZE, NETWORK_ERROR, PREBID_SERVER_ERROR, NO_BIDS, TIMEOUT, INVALID_AD_OBJECT }

fun interface OnCompleteListener {
    fun onComplete(resultCode: ResultCode)
}

class Signals {
    enum class PlaybackMethod { AutoPlaySoundOn, AutoPlaySoundOff, ClickToPlay, MouseOver, EnterSoundOn, EnterSoundOff }
    enum class Protocols { VAST_1_0, VAST_2_0, VAST_3_0, VAST_1_0_Wrapper, VAST_2_0_Wrapper, VAST_3_0_Wrapper, VAST_4_0, VAST_4_0_Wrapper, DAAST_1_0, DAAST_1_0_WRAPPER }
}

open class AdUnit(val configId: String) {
    /** Asks Prebid Server for bids; without the SDK there are none. */
    fun fetchDemand(adObject: Any, listener: OnCompleteListener) {
        listener.onComplete(ResultCode.NO_BIDS)
    }
}

open class VideoBaseAdUnit(configId: String) : AdUnit(configId) {
    class Parameters {
        var mimes: List<String>? = null
        var playbackMethod: List<Signals.PlaybackMethod>? = null
        var protocols: List<Signals.Protocols>? = null
    }

    var parameters: Parameters? = null
}

class RewardedVideoAdUnit(configId: String) : VideoBaseAdUnit(configId)
