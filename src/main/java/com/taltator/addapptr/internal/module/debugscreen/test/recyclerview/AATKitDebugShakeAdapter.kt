/*
 * Renders a mixed list of ItemModel rows in two layouts, a placement name row and a placement
 * creative-history row. getItemViewType returns each item's integer code and records its layout
 * id. onCreateViewHolder maps the code back to a TypeOfItems entry to choose the holder and
 * layout, and onBindViewHolder fills the holder only when the item's model class matches the
 * holder. Taps on name rows are forwarded to superAppCallback as a position. setItemList replaces
 * the list and emits RecyclerView change notifications.
 */
package com.taltator.addapptr.internal.module.debugscreen.test.recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltator.addapptr.R
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.ItemModel
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.PlacementDebugInfoViewModel
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.models.TextViewModel
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.viewholders.PlacementDegubInfoViewHolder
import com.taltator.addapptr.internal.module.debugscreen.test.recyclerview.viewholders.TextViewHolder

import java.util.Date

internal class AATKitDebugShakeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled lazily from getItemViewType. Only the first layout id seen for each view type is
     * kept.
     */
    private val viewTypeToLayoutId: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Assigning this property directly skips every notification; setItemList replaces it with a
     * copy and notifies.
     */
    var items: List<ItemModel> = mutableListOf()
    /**
     * Defaults to a no-op, so taps do nothing until the owner assigns a handler.
     */
    var superAppCallback: (Int) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        if (!viewTypeToLayoutId.containsKey(items[position].viewType.toInt)) {
            viewTypeToLayoutId[items[position].viewType.toInt] = items[position].layoutId
        }

        return items[position].viewType.toInt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (TypeOfItems.entries.first { it.toInt == viewType }) {
            TypeOfItems.TYPE_PLACEMENT_WITH_NAME -> TextViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.aatkit_item_placement_with_name, parent, false)
            )
            TypeOfItems.TYPE_PLACEMENT_DEBUG_INFO -> PlacementDegubInfoViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.aatkit_item_placement_creative_history, parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextViewHolder -> {
                val item = items[position]
                // When the holder kind and the model kind disagree, the row is left with whatever
                // it showed before.
                if (item is TextViewModel) {
                    with(holder) {
                        textView.text = item.text
                        frameLayout.setOnClickListener {
                            // The lambda captures the position at bind time, not the row's current
                            // adapter position.
                            superAppCallback.invoke(position)
                        }
                    }
                }
            }

            is PlacementDegubInfoViewHolder -> {
                val item = items[position]
                if (item is PlacementDebugInfoViewModel) {
                    // The label lets this@info pick the info's fields over the holder's views of
                    // the same name.
                    with(item.placementHistoryInfo) info@{
                        with(holder) {
                            banner.setImageBitmap(snapshotBitmap)
                            networkName.text = this@info.networkName
                            networkKey.text = this@info.networkKey
                            // Date reads the value as milliseconds since the epoch. toString
                            // formats it in the device's default time zone.
                            val networkTime = Date(this@info.networkTime)
                            this.networkTime.text = networkTime.toString()
                            networkAdditionalInfo.text = this@info.additionalInfo
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Pass autoNotify = false when the caller sends its own notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: List<ItemModel>, autoNotify: Boolean = true) {
        // The old list is snapshotted before replacement, and the new list is copied so later
        // changes to the caller's list do not reach the adapter.
        val oldList = this.items.toList()
        this.items = items.toList()

        if (autoNotify) {
            // If either side is empty, index-by-index diffing has nothing to pair, so a full
            // refresh is used instead.
            if (oldList.isEmpty() || items.isEmpty()) {
                notifyDataSetChanged()
            } else {
                // Compares by index. For example, old size 5 and new size 3 notifies changed
                // indices 0–2, then removes range (3, 2); old size 3 and new size 5 notifies
                // changed indices 0–2, then inserts range (3, 2).
                oldList.forEachIndexed { index, oldItem ->
                    when {
                        // Uses the items' equals, so rows that compare equal at the same index
                        // send no notification.
                        index < items.size && oldItem != items[index] -> {
                            notifyItemChanged(index)
                        }
                        // The first old index past the new size triggers a single range removal.
                        // The early return skips the insertion check.
                        index >= this.items.size -> {
                            // Removed items from the end of the list
                            notifyItemRangeRemoved(index, oldList.size - this.items.size)
                            return
                        }
                    }
                }
                // Reached only when nothing was removed. For equal sizes this adds no further
                // notification.
                if (items.size > oldList.size) {
                    notifyItemRangeInserted(oldList.size, items.size - oldList.size)
                }
            }
        }
    }
}
