package com.cyreza.ads.data.service

/**
 * An ad SDK that follows the activity lifecycle.
 */
interface AdService {
    fun onResume()
    fun onPause()
    fun onDestroy()
}
