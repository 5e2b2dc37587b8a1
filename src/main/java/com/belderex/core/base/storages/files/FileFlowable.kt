package com.belderex.core.base.storages.files

import android.os.FileObserver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.belderex.core.base.storages.files.FilesProvider.FileEvent
import com.belderex.core.base.storages.files.FilesProvider.FileEventType

/**
 * Emits parsed contents of root + file on subscribe and after each write or delete.
 */
class FileFlowable<T>(private val root: String, private val file: String, private val parse: (String) -> Single<T?>) {

    val flowable: Flowable<FileEvent<T>>

    // Keeps the last event: the initial read is triggered while the first subscriber is still being
    // added, and its event can come before the subscriber is there.
    private val eventSubject = BehaviorSubject.create<FileEvent<T>>()
    private val triggerSubject = PublishSubject.create<Triple<FileEventType, String, String>>()

    init {

        // Map any event on trigger to data and emit
        triggerSubject.observeOn(Schedulers.io()).concatMapSingle { tripple ->
            val (type, root, file) = tripple
            if (type == FileEventType.DATA) {
                // Root must end with a separator. Parse failures become ERROR events rather than
                // ending the stream.
                parse(root + file)
                        .map { data -> FileEvent<T>(type, root, file, data = data) }
                        .onErrorReturn { error -> FileEvent<T>(FileEventType.ERROR, root, file, throwable = error) }
            } else {
                Single.just(FileEvent<T>(type, root, file))
            }
        }.subscribe({
            eventSubject.onNext(it)
        }, {
            // This terminates eventSubject for every subscriber.
            eventSubject.onError(it)
        })

        // Build a file observer
        val FILE_OBSERVER_MASK = FileObserver.CLOSE_WRITE or FileObserver.DELETE
        val fileObserver = object : FileObserver(root, FILE_OBSERVER_MASK) {
            override fun onEvent(event: Int, fileName: String?) {
                // Values carrying extra flag bits fail this equality and are dropped.
                if (event != FileObserver.CLOSE_WRITE && event != FileObserver.DELETE) return
                // fileName is relative to root, so only a file directly inside root matches.
                if (fileName != file) return
                when (event) {
                    FileObserver.CLOSE_WRITE -> triggerSubject.onNext(Triple(FileEventType.DATA, root, fileName))
                    FileObserver.DELETE -> triggerSubject.onNext(Triple(FileEventType.DELETE, root, fileName))
                }
            }
        }

        // Build flowable
        // 1. Trigger data and other observer emits an initial data EVENT upon starting
        // 2. Make it live data -> all collectors can listen to an EVENT
        // 3. Run on main thread after changes
        // 4. Start File observer on subscribe and remove at dispose
        this.flowable = this.eventSubject
                .doOnSubscribe {
                    // Runs once per connect under refCount; replay(1) gives later subscribers the
                    // last event.
                    triggerSubject.onNext(Triple(FileEventType.DATA, root, file))
                    fileObserver.startWatching()
                }
                .doOnDispose {
                    // Runs after the last subscriber leaves; resubscribing re-reads the file.
                    fileObserver.stopWatching()
                }
                .replay(1)
                .refCount()
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())

    }

}
