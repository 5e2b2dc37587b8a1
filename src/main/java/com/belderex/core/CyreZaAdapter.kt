/*
 * Generic RecyclerView adapter base that turns input items of type T into adapter items of type S
 * and swaps them in using a DiffUtil diff. setData runs the subclass transform and the diff off
 * the main thread. It then replaces items on the main thread and dispatches the computed updates.
 * Subclasses supply the transform and the identity and content checks, which DiffCallback forwards
 * with positions. A newer setData disposes a pending one, so only the latest result is applied.
 */
package com.belderex.core

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.util.CyreZaContentAdCache
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class CyreZaAdapter<S, T, U : RecyclerView.ViewHolder> : RecyclerView.Adapter<U>() {

    /**
     * Invoked after a manual setData has applied its items.
     */
    interface ForceRefreshListener {
        fun forceRefresh()
    }

    private var cyreZaContentAdCache: CyreZaContentAdCache? = null
    private var disposable: Disposable? = null
    val items = mutableListOf<S>()
    protected var forceRefreshListener: ForceRefreshListener? = null

    abstract fun transformNewItemsToAdapterItems(newItems: List<T>): List<S>

    open fun getChangePayload(
        oldItem: S,
        newItem: S,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Any? {
        return null
    }

    abstract fun areItemsTheSame(
        oldItem: S,
        newItem: S,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean

    abstract fun areContentsTheSame(
        oldItem: S,
        newItem: S,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean

    /**
     * Returns a Completable on the same shared computation, delivered on the main thread, so
     * callers can act once the transform and diff have finished.
     */
    fun setData(newItems: List<T>, isManualRefresh: Boolean, animation: Boolean = false): Completable {
        // Cancels an unfinished earlier call so its stale result is never applied over newer data.
        if (disposable != null && disposable?.isDisposed == false) disposable?.dispose()
        // Same list object as items, not a copy; the diff reads it on the computation thread
        // before the subscriber below clears and refills it.
        val oldItems = items

        // share() lets the internal subscription and the returned Completable observe one run of
        // the callable while both are subscribed.
        val observable = Single.fromCallable {
            val list = transformNewItemsToAdapterItems(newItems)
            Pair(list, DiffUtil.calculateDiff(DiffCallback(oldItems, list)))
        }.toObservable().share()

        disposable = observable.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                clear(animation)
                // clear(animation) has already emptied the list; with the default animation =
                // false it issues notifyDataSetChanged before the diff updates are dispatched.
                items.addAll(pair.first)
                pair.second.dispatchUpdatesTo(this)
                if(isManualRefresh)
                forceRefreshListener?.forceRefresh()
            }, {
                // On error the old items stay in place and only the stack trace is printed.
                it.printStackTrace()
            })
        return Completable.fromObservable(observable).observeOn(AndroidSchedulers.mainThread())
    }

    open fun clear(animation: Boolean = true) {
        val removedCount = items.size
        items.clear()
        // Without animation the whole list is invalidated; with it, 5 items give
        // notifyItemRangeRemoved(0, 5).
        if (!animation) notifyDataSetChanged()
        else notifyItemRangeRemoved(0, removedCount)
    }


    override fun getItemCount() = items.size

    open fun getCyreZaContentAdCache(): CyreZaContentAdCache? {
        return cyreZaContentAdCache
    }

    /**
     * Adapts DiffUtil's position-based callbacks to the adapter's item-based abstract methods;
     * being inner, it calls the outer class's overrides and passes the positions along.
     */
    private inner class DiffCallback
    internal constructor(val oldItems: List<S>, val newItems: List<S>) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return areItemsTheSame(oldItem, newItem, oldItemPosition, newItemPosition)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return areContentsTheSame(oldItem, newItem, oldItemPosition, newItemPosition)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return getChangePayload(oldItem, newItem, oldItemPosition, newItemPosition)
        }
    }
}
