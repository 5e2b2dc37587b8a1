// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call, no MRAID bridge behind them.
package com.melnoto.sdk.interstitial

import com.melnoto.sdk.mraid.MraidListener

/** Events of an interstitial MRAID view. */
interface InterstitialListener : MraidListener

/** Load and error callback of an interstitial MRAID view. */
interface InterstitialCallback : MraidListener
