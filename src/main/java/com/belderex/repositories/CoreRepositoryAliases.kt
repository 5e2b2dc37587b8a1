package com.belderex.repositories

// The old package lacks these; the current copies live in com.belderex.core.repositories.
typealias ImageCacheUseCase = com.belderex.core.repositories.ImageCacheUseCase
typealias UserUseCase = com.belderex.core.repositories.UserUseCase
