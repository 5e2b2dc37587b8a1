/*
 * Gives access to text files under one root directory: writing them off the main thread, and a
 * builder chain that turns one file into a parsed, watched stream of events. openReader gives a
 * FileReader, whose parseAs or parseWith joins an IO-thread read with a parser into a
 * FileParserChain. createWatcher then gives a FileWatcher, which builds the event stream on
 * request.
 */
package com.belderex.core.base.storages.files

import androidx.lifecycle.LiveData
import com.belderex.core.base.util.toLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class FilesProvider(private val root: String) {

    fun openReader(file: String) = FileReader(root, file)

    fun writeFile(file: String, content: String): Completable {
        return Completable.create { emitter ->
            try {
                // Paths are joined by plain concatenation, so root must end with a separator: root
                // "/data/" and file "a.json" give "/data/a.json".
                File(root + file).bufferedWriter().use { out -> out.write(content) }
                emitter.onComplete()
            } catch (e: Exception) {
                // tryOnError does not throw if the subscriber has already disposed.
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    class FileReader(private val root: String, private val file: String) {

        /**
         * A missing or unreadable file fails this Single, and the watcher's stream turns that into
         * an ERROR event.
         */
        private val readFunction: (String) -> Single<String> = { path ->
            Single.create<String> { emitter ->
                try {
                    val text = File(path).bufferedReader().use {
                        it.readText()
                    }
                    emitter.onSuccess(text)
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }.subscribeOn(Schedulers.io())
        }

        fun <R> parseAs(to: Class<R>): FileParserChain<R> = parseWith(Parsers.forClass(to))

        /**
         * The parser receives the read Single itself rather than the text, so it can chain or
         * recover on it.
         */
        fun <R> parseWith(parser: (Single<String>) -> Single<R?>) = FileParserChain(root, file) { path -> parser(readFunction(path)) }

    }

    class FileParserChain<T>(private val root: String, private val file: String, private val chain: (String) -> Single<T?>) {

        fun createWatcher() = FileWatcher(root, file, chain)

    }

    class FileWatcher<T>(private val root: String, private val file: String, private val parse: (String) -> Single<T?>) {

        /**
         * Returns the watched file's events as live data.
         */
        fun asLiveData(): LiveData<out FileEvent<T>> {
            return asFlowable().toLiveData()
        }

        /**
         * Returns a flowable of the watched file's events, starting with its current content.
         */
        fun asFlowable(): Flowable<FileEvent<T>> {
            // Each call builds a new FileFlowable with its own observer, so call once and share
            // the result.
            return FileFlowable(root, file, parse).flowable
        }

    }

    data class FileEvent<T>(val event: FileEventType, val root: String, val file: String, val data: T? = null, val throwable: Throwable? = null)

    enum class FileEventType {
        DATA, DELETE, ERROR
    }

}
