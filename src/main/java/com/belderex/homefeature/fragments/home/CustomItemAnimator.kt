package com.belderex.homefeature.fragments.home

import androidx.recyclerview.widget.DefaultItemAnimator

/** The item animator of the old day lists; callers switch its change animations off. */
class CustomItemAnimator : DefaultItemAnimator()
