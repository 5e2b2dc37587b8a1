package com.belderex.core.util.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a row layout for this parent (not attached unless asked).
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)
