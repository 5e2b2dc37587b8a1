package com.belderex.core.models.videos

// The video models live in com.belderex.models.videos; this package names the same classes.
typealias VideoDetails = com.belderex.models.videos.VideoDetails
