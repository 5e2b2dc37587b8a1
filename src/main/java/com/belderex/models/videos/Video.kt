/*
 * Holds one video record that Gson reads from snake_case JSON keys and that travels between
 * Android components as a Parcelable. writeToParcel flattens all twelve fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must always
 * change together.
 */
package com.belderex.models.videos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Video(
    /**
     * Competition for which published
     */
    @SerializedName("competition_id")
    val competitionId: Int,

    /**
     * Duration in seconds.
     */
    @SerializedName("duration_seconds")
    val duration: Int,

    @SerializedName("expire_time")
    val expireTime: String,

    val id: Int,

    val language: String,

    /**
     * Match for which published
     */
    @SerializedName("match_id")
    val matchId: Int,

    @SerializedName("news_id")
    val newsId: Int,

    /**
     * Id of the video at its provider
     */
    @SerializedName("provider_video_id")
    val providerVideoId: String,

    @SerializedName("published_time")
    val publishedTime: String,

    val thumbnail: String,

    @SerializedName("video_type")
    val videoType: Int,

    val visible: Boolean
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is the parcel format: adding, removing or reordering a write without the
     * matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(competitionId)
        parcel.writeInt(duration)
        parcel.writeString(expireTime)
        parcel.writeInt(id)
        parcel.writeString(language)
        parcel.writeInt(matchId)
        parcel.writeInt(newsId)
        parcel.writeString(providerVideoId)
        parcel.writeString(publishedTime)
        parcel.writeString(thumbnail)
        parcel.writeInt(videoType)
        // visible is stored as an Int, 1 for true and 0 for false, and createFromParcel turns any
        // non-zero value back into true.
        parcel.writeInt(if (visible) 1 else 0)
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * looks up when it rebuilds Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * The arguments follow constructor order, which matches writeToParcel. readString()!!
         * throws if it gets a null string back.
         */
        override fun createFromParcel(parcel: Parcel): Video =
            Video(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
