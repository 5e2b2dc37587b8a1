/*
 * Turns one file in a watched directory into a shared stream of parsed events. Each change is
 * queued as an event type, directory and file name. Data events are parsed on the IO scheduler,
 * and any other type is passed on unparsed. Subscribing starts an initial read and starts the
 * directory watcher; disposing stops it. The replay and refCount steps let all subscribers share
 * one watcher and receive the latest event.
 */
package com.belderex.core.storages.files

import android.os.FileObserver
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class FileFlowable<T>(private val root: String, private val file: String, private val parse: (String)->Single<T>) {

    private val result = PublishSubject.create<FilesProvider.FileEvent<T>>()
    private val fileEvents = let {
        val fileEvents= PublishSubject.create<Triple<FilesProvider.FileEventType, String, String>>()
        // switchMapSingle drops a parse that is still running when a newer event arrives, so a
        // slow read never delivers stale content after a fresh one.
        fileEvents.observeOn(Schedulers.io()).switchMapSingle<FilesProvider.FileEvent<T>> {
            val (event, root, file) = it
            if (event == FilesProvider.FileEventType.DATA) {
                parse(root+file).map {
                    FilesProvider.FileEvent<T>(event, root, file, it, null)
                }.onErrorReturn {
                    FilesProvider.FileEvent<T>(FilesProvider.FileEventType.ERROR, root, file, null, it)
                }
            } else {
                Single.just(FilesProvider.FileEvent<T>(event, root, file, null, null))
            }
        }.subscribe({
            result.onNext(it)
        }, {
            result.onError(it)
        })
        return@let fileEvents
    }

    val flowable = result
        .doOnSubscribe {
            fileEvents.onNext(Triple(FilesProvider.FileEventType.DATA, root, file))
            fileObserver.startWatching()
        }
        .doOnDispose {
            fileObserver.stopWatching()
        }
        .replay(1).refCount()
        .toFlowable(BackpressureStrategy.LATEST)
        .observeOn(AndroidSchedulers.mainThread())

    @Suppress("DEPRECATION")
    private val fileObserver = object: FileObserver(root, FileObserver.CLOSE_WRITE or FileObserver.DELETE) {
        override fun onEvent(event: Int, file: String?) {
            // The directory watcher reports every file, so events for other names are dropped; the
            // name is relative to root.
            if ((event != CLOSE_WRITE && event != DELETE) || file != this@FileFlowable.file)
                return
            when (event) {
                CLOSE_WRITE -> fileEvents.onNext(Triple(FilesProvider.FileEventType.DATA, root, file))
                DELETE -> fileEvents.onNext(Triple(FilesProvider.FileEventType.DELETE, root, file))
            }
        }
    }
}
