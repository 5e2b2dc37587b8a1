package com.fentalix.inapppurchase.adapters

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * One page of the in-app card pager: the layout it is shown in (also its view type in
 * LayoutBinderAdapter) and how it fills that layout's views.
 */
abstract class LayoutBinder<VH : RecyclerView.ViewHolder>(@LayoutRes val layoutId: Int) {
    abstract fun bind(holder: VH, position: Int)
}
