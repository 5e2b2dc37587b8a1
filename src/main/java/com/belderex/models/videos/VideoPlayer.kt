/*
 * Holds the player data for one video, read by Gson from JSON and carried between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order and hands the
 * nested Promotion to its own writeToParcel. CREATOR reads them back in the same order, and
 * Promotion.CREATOR takes its share of the parcel between imageURL and userAgent.
 */
package com.belderex.models.videos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VideoPlayer(
    val video: String,

    @SerializedName("video_url")
    val videoURL: String? = "",

    @SerializedName("video_id")
    val id: Int,

    val title: String,

    val text: String,

    val timestamp: Long,

    @SerializedName("provider_color")
    val providerColor: String,

    val country: String,

    val duration: Int,

    @SerializedName("image_url")
    val imageURL: String,

    val promotion: Promotion,

    @SerializedName("user_agent")
    val userAgent: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(video)
        dest.writeString(videoURL)
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeLong(timestamp)
        dest.writeString(providerColor)
        dest.writeString(country)
        dest.writeInt(duration)
        dest.writeString(imageURL)
        // Promotion writes into the same parcel, so createFromParcel must read it at exactly this
        // position.
        promotion.writeToParcel(dest, flags)
        dest.writeString(userAgent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayer> = object : Parcelable.Creator<VideoPlayer> {
            // Only videoURL and userAgent, the String? fields, are read without !!. Every other
            // readString()!! throws on null.
            override fun createFromParcel(source: Parcel): VideoPlayer = VideoPlayer(
                source.readString()!!,
                source.readString(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                Promotion.CREATOR.createFromParcel(source),
                source.readString()
            )

            override fun newArray(size: Int): Array<VideoPlayer?> = arrayOfNulls(size)
        }
    }
}
