/*
 * Hosts a nested vertical list of punishment rows; the layout manager is set once in init, and
 * bind attaches an adapter supplied by the caller.
 */
package com.belderex.view_holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.models.PunishmentDetail

class PunishmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val recyclerView: RecyclerView = itemView.findViewById(R.id.punishment_recycler_view)

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
    }

    fun bind(childAdapter: CyreZaSimpleAdapter<PunishmentDetail, PunishmentRowViewHolder>) {
        // Setting the adapter replaces whatever list this holder showed before.
        recyclerView.adapter = childAdapter
    }
}
