/*
 * Caches the views of one placement debug-info row, so a RecyclerView adapter can bind text and a
 * bitmap without looking them up again. Each field is resolved once at construction, and the !!
 * makes construction throw if the layout lacks that id.
 */
package com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltator.addapptr.R

class PlacementDegubInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val networkName: TextView = itemView.findViewById<TextView>(R.id.placement_name_text)!!
    val networkKey: TextView = itemView.findViewById<TextView>(R.id.network_key_text)!!
    val networkTime: TextView = itemView.findViewById<TextView>(R.id.network_time_text)!!
    val networkAdditionalInfo: TextView = itemView.findViewById<TextView>(R.id.network_creative_text)!!
    val banner: ImageView = itemView.findViewById<ImageView>(R.id.bitmap)!!
}
