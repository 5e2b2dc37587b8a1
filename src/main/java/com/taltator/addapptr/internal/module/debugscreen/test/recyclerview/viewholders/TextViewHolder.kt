/*
 * Holds the text view and frame layout of a text row for a RecyclerView adapter, and construction
 * throws if either id is missing.
 */
package com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltator.addapptr.R

class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById<TextView>(R.id.text_view)!!
    val frameLayout: FrameLayout = itemView.findViewById<FrameLayout>(R.id.frame_layout)!!
}
