/*
 * Fetches one video through cyreZaApi, sending core parameters built from the default locale and
 * the app version code, and returns a Single that runs the request on the IO scheduler and
 * delivers on the Android main thread.
 */
package com.belderex.repositories

import com.belderex.core.remote.CyreZaApi
import com.belderex.core.util.Utils
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.videos.VideoResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class VideoUseCase(private val cyreZaApi: CyreZaApi) : VideoRepository {

    /**
     * The locale is read on each call, so country and language follow the current default.
     */
    override fun getVideoItems(videoId: Int): Single<VideoResponse> =
        cyreZaApi
            .getVideo(
                videoId,
                CoreDataParams(
                    Utils.getCountry(Locale.getDefault()), 1,
                    Utils.getLanguage(Locale.getDefault()), Utils.versionCode
                ).toMap()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
