/*
 * Reads, writes, deletes and watches text files addressed by a name relative to a root directory.
 * Writes and deletes are Completables that do the work on the IO scheduler and deliver results on
 * the main thread. Reads build a chain: FileReader supplies a function that loads the full text,
 * withParser calls stack parsing steps on it, and the chain ends with either a one-shot result
 * (EntryResult) or a live stream (FileWatcher via FileFlowable). Every step works on the full
 * path, built by plain concatenation of root and file name.
 */
package com.belderex.core.storages.files

import androidx.lifecycle.LiveData
import com.belderex.core.util.toLiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.io.bufferedReader
import kotlin.io.bufferedWriter
import kotlin.io.readText
import kotlin.io.use
import java.io.File

class FilesProvider(val root: String) {

    enum class FileEventType {
        DATA, DELETE, ERROR
    }
    data class FileEvent<T>(val event: FileEventType, val root: String, val file: String, val data: T?, val throwable: Throwable?)

    /**
     * No separator is inserted, so with root "/data/" and file "a.json" the path is
     * "/data/a.json", but root "/data" gives "/dataa.json".
     */
    fun pathFrom(file: String) = root+file

    fun exists(file: String) = File(root+file).exists()
    fun lastModified(file: String) = File(root+file).lastModified()

    fun write(file: String, content: String): Completable {
        return Completable
            .create {
                try {
                    // bufferedWriter replaces any existing content, and use closes the writer even
                    // if writing throws.
                    File(root+file).bufferedWriter().use {writer ->
                        writer.write(content)
                    }
                    it.onComplete()
                } catch (e: Exception) {
                    // tryOnError is used rather than onError, so an error after disposal does not
                    // go to the global error handler.
                    it.tryOnError(e)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun read(file: String) = FileReader(root, file)

    fun delete(file: String): Completable {
        return Completable
            .create {
                try {
                    File(root+file).delete()
                    it.onComplete()
                } catch (e: Exception) {
                    it.tryOnError(e)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    class FileReader(private val root: String, private val file: String){

        // Reads the whole file at the given full path as UTF-8 text
        private val readString : (String) -> Single<String> = {file -> Single.create<String> {
                try {
                    val content = File(file).bufferedReader().use { reader ->
                        reader.readText()
                    }
                    it.onSuccess(content)
                } catch (e: Exception) {
                    it.tryOnError(e)
                }
            }.subscribeOn(Schedulers.io())
        }

        /**
         * Each parser gets a fresh Single that rereads the file, so every subscription sees the
         * current content.
         */
        fun <T> withParser(parser: (Single<String>)->Single<T>) = FileParserChain(root, file) { file ->
            parser(readString(file))
        }

        fun asString() = withParser { it }
        fun asJsonObject() = withParser(Parsers.jsonObjectParser)
        fun asJsonArray() = withParser(Parsers.jsonArrayParser)
        fun <T> asList() = asList(Array<Any>::class.java as Class<Array<T>>)
        fun <T> asList(to: Class<Array<T>>) = withParser(Parsers.listParser(to))
        inline fun <reified T : Any> asObject() = asObject(T::class.java)
        fun <T : Any> asObject(to: Class<T>) = withParser(Parsers.objectParser(to))
    }

    // The chain is invoked with the full path of the file
    class FileParserChain<T>(private val root: String, private val file: String, private val chain: (String)->Single<T>) {

        /**
         * The new step wraps the current chain, so steps run in the order they were added: the
         * output of the earlier step is the input of the later one.
         */
        fun <S> withParser(parser: (Single<T>)->Single<S>): FileParserChain<S> {
            return FileParserChain(root, file) { file ->
                parser(chain(file))
            }
        }

        fun watch(): FileWatcher<T> {
            // Every call to asRx on the returned watcher builds a new FileFlowable with its own
            // directory watcher.
            return FileWatcher(root, file, chain)
        }

        fun once(): EntryResult<T> {
            return EntryResult(root, file, chain)
        }
    }

    class FileWatcher<T>(private val root: String, private val file: String, private val parse: (String)->Single<T>) {

        fun asRx(): Flowable<FileEvent<T>> = FileFlowable(root, file, parse).flowable

        fun asLiveData(): LiveData<FileEvent<T>> = asRx().toLiveData()
    }

    class EntryResult<T>(private val root: String, private val file: String, private val parse: (String)->Single<T>) {

        /**
         * The Single is cold, so each subscription reads and parses the file again; nothing is
         * cached.
         */
        fun asRx() = parse(root+file)

        fun asLiveData() = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(asRx().toFlowable())
    }
}
