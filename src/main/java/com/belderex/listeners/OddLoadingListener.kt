package com.belderex.listeners

/** Told by the odds rows whether the odds at an adapter position loaded. */
interface OddLoadingListener {
    fun onOddLoaded(position: Int)

    fun onOddNotLoaded(position: Int)
}
