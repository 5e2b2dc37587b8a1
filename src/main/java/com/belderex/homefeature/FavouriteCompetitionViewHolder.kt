/*
 * Binds one favourite competition card: its name, image, flag and round title, plus click handling
 * and ad logging. bind fills the views from a Competition and routes clicks to the listener,
 * logging an ad click when the competition has an adref. The tracked flag starts false and is set
 * after the first bind, so later binds of the same holder skip the impression log.
 */
package com.belderex.homefeature

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.util.Resource
import com.belderex.core.util.loadWithCaution
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.models.coredata.Competition

class FavouriteCompetitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val competitionName: TextView = itemView.findViewById(R.id.card_favourites_competition_name)
    private val competitionImage: ImageView = itemView.findViewById(R.id.card_favourites_image)
    val competitionRound: TextView = itemView.findViewById(R.id.card_favourites_round)
    private val competitionFlag = itemView.findViewById<ImageView>(R.id.card_favourites_flag)

    // Ensures the ad impression is logged only once per holder
    private val tracked = MutableLiveData<Resource<Boolean>>().apply { value = Resource.success(false) }


    fun bind(competition: Competition, listener: HomeItemListener.View) {
        competitionName.text = competition.name
        competitionImage.loadWithCaution(competition.imageUrl) {
            placeholder(com.belderex.R.drawable.favorites_placeholder)
            error(com.belderex.R.drawable.favorites_placeholder)
        }


        // This resource string is passed to the flag URL builder along with the icon size of 64.
        val needsInverting = itemView.context.resources.getString(com.belderex.R.string.needs_inverted_images)
        competitionFlag.loadWithCaution(Constants.getFlagIconUrl(competition.flag, 64, needsInverting)) {
            placeholder(com.belderex.R.drawable.logo_placeholder)
            crossfade(true)
        }

        competitionRound.text = competition.roundTitle

        // The analytics origin is set before the listener runs, so it is already home when the
        // listener acts.
        itemView.setOnClickListener {
            AppModule.firebase.analytics().setCurrentOrigin("home")
            listener.onHomeItemClicked(competition)

            // Only competitions with an adref log a click event. Others just notify the listener.
            competition.adref?.let {
                AppModule.firebase.analytics().logAdEvent("click", "cross_app_linking", null, it)
            }
        }

        itemView.contentDescription = competition.name
        // The tag joins a fixed prefix with the id, so id 7 gives favorite_competition_7.
        itemView.tag = "favorite_competition_${competition.id}"

        if (tracked.value?.data == false) {
            competition.adref?.let {
                AppModule.firebase.analytics().logAdEvent("impression", "cross_app_linking", null, it)
            }
            // postValue updates the flag asynchronously, so the check above sees true only after
            // the main thread handles the post.
            tracked.postValue(Resource.success(true))
        }
    }
}
