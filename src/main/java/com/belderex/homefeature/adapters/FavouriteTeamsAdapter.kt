/*
 * Shows one selectable row for each PushGroupInfo in the items list held by CyreZaSimpleAdapter,
 * and binds every row with the same click listener.
 */
package com.belderex.homefeature.adapters

import android.view.ViewGroup
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnPushGroupInfoClickListener
import com.belderex.homefeature.view_holders.SelectPushGroupRowViewHolder
import com.belderex.models.coredata.PushGroupInfo

/** The push groups (teams) of the favourite teams tab, one selectable row each. */
class FavouriteTeamsAdapter(
    private val listener: OnPushGroupInfoClickListener,
) : CyreZaSimpleAdapter<PushGroupInfo, SelectPushGroupRowViewHolder>() {

    /**
     * viewType is ignored, so every row inflates row_select_pushgroup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectPushGroupRowViewHolder =
        SelectPushGroupRowViewHolder(parent.inflate(R.layout.row_select_pushgroup))

    override fun onBindViewHolder(holder: SelectPushGroupRowViewHolder, position: Int) {
        // The holder gets the item at this position together with the shared listener.
        holder.bind(items[position], listener)
    }
}
