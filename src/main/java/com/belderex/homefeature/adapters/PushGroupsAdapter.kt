/*
 * Shows push groups as a list with two row types, push-group rows and headers, and each item
 * reports its own view type. The constructor copies the given items into the adapter's list.
 * createList builds that list from PushGroupInfo records, keeping only records with a non-negative
 * id that are not marked hidden from settings. Taps on push-group rows go to the listener, which
 * must be non-null once such a row is bound.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnPushGroupInfoClickListener
import com.belderex.homefeature.view_holders.HeaderRowViewHolder
import com.belderex.homefeature.view_holders.SelectPushGroupRowViewHolder
import com.belderex.models.coredata.PushGroupInfo

class PushGroupsAdapter(
    data: List<RecyclerViewItem>,
    var listener: OnPushGroupInfoClickListener?
) :
    CyreZaSimpleAdapter<PushGroupsAdapter.RecyclerViewItem, RecyclerView.ViewHolder>() {

    init {
        // The list is cleared before the data is added, so the adapter starts with exactly the
        // given items.
        this.items.clear()
        this.items.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than PUSH_GROUP_TYPE gets a header holder.
            PUSH_GROUP_TYPE -> SelectPushGroupRowViewHolder(parent.inflate(R.layout.row_select_pushgroup))
            else -> HeaderRowViewHolder(parent.inflate(R.layout.row_header))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The when has no else branch, so an item with any other view type is left unbound.
        when (item.itemViewType) {
            PUSH_GROUP_TYPE -> {
                // The listener!! throws if the listener is null when a push-group row is bound.
                item as PushGroup
                (holder as SelectPushGroupRowViewHolder).bind(item.pushGroupInfo, listener!!)
            }

            HEADER -> {
                item as Header
                (holder as HeaderRowViewHolder).let {
                    it.bind(item.headerTitle)
                    // Visibility comes from the header's stored location rather than its adapter
                    // position: a location of 0 hides the divider.
                    it.divider.visibility = if (item.location == 0)  View.GONE else View.VISIBLE
                }
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType
    }

    data class PushGroup(val pushGroupInfo: PushGroupInfo) : RecyclerViewItem {
        override val itemViewType: Int get() = PUSH_GROUP_TYPE
    }

    data class Header(val headerTitle: String, val location: Int) : RecyclerViewItem {
        override val itemViewType: Int get() = HEADER
    }

    interface RecyclerViewItem {
        val itemViewType: Int
    }

    interface OnClickListener {
        fun onClick(fragmentName: String, title: String, key: String)
    }

    companion object {
        fun createList(
            pushGroups: List<PushGroupInfo>
        ): MutableList<RecyclerViewItem> {
            val group = mutableListOf<RecyclerViewItem>()
            // Entries with a negative id are dropped before anything else.
            val pushGroupInfos = pushGroups.filter { it.id >= 0 }


            pushGroupInfos.forEach {
                // A null showInSettings counts as shown, so only an explicit false excludes a
                // group. createList never adds Header items.
                if (it.showInSettings != false) group.add(PushGroup(it))
            }

            return group
        }

        const val PUSH_GROUP_TYPE = 1
        const val HEADER = 2
    }
}
