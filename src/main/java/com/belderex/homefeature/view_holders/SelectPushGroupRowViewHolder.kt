/*
 * Binds one push group row in a list: it shows the group's name, loads an icon for the group's id
 * into the flag image and sends taps on the card to the given listener. The three child views are
 * looked up once when the holder is built and are reused on every bind.
 */
package com.belderex.homefeature.view_holders

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belderex.Constants
import com.belderex.core.util.loadWithCaution
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.OnPushGroupInfoClickListener
import com.belderex.models.coredata.PushGroupInfo

class SelectPushGroupRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val pushGroupName: TextView = itemView.findViewById(R.id.country)
    val card: ConstraintLayout = itemView.findViewById(R.id.push_group_item)
    val countryFlag: ImageView = itemView.findViewById(R.id.flag)

    fun bind(pushGroupInfo: PushGroupInfo, listener: OnPushGroupInfoClickListener) {
        pushGroupName.text = pushGroupInfo.name

        // The icon URL is built from the group id, size 64 and a string resource read through the
        // item's context. The logo placeholder shows while the icon loads and also when loading
        // fails.
        countryFlag.loadWithCaution(
            Constants.getPushgroupIconUrl(
                pushGroupInfo.id, 64, itemView.context.resources.getString(
            com.belderex.R.string.needs_inverted_images
                )
            )
        ) {
            placeholder(com.belderex.R.drawable.logo_placeholder)
            error(com.belderex.R.drawable.logo_placeholder)
            crossfade(true)
        }

        card.setOnClickListener {
            listener.onPushGroupInfoClicked(pushGroupInfo)
            Log.d("push_group",pushGroupInfo.shortcut)
        }
        // The tag joins a fixed prefix with the id, so id 7 gives "push_group_id_7".
        card.tag = "push_group_id_"+pushGroupInfo.id
    }
}
