/*
 * Shows a related-videos section title. The title view is looked up once per holder, and the
 * description is set on the whole row so accessibility services can read it.
 */
package com.belderex.newsfeature.view_holders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderex.newsfeature.R

class RelatedVideoHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val header: TextView = itemView.findViewById(R.id.related_videos_header_title)

    fun bind(title: String, description: String) {
        header.text = title
        itemView.contentDescription = description
    }
}
