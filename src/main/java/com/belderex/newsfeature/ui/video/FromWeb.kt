package com.belderex.newsfeature.ui.video

/**
 * Marks the functions of a [WebViewInterface] that the page's JavaScript may call.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FromWeb
