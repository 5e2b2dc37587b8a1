// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.util

object SCSConstants {
    object CustomerFeedback {
        /** The feedback reasons offered when the server sends none: id to text. */
        val DEFAULT_REASONS: List<Pair<Int, String>> = listOf(
            1 to "Offensive or inappropriate",
            2 to "Misleading",
            3 to "Shown too often",
            4 to "Not relevant",
            5 to "Other",
        )
    }
}
