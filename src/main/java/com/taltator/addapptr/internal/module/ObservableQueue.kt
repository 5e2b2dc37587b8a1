/*
 * Provides a LinkedList that reports size changes to a listener given at construction. Each
 * overridden mutator records the size, calls the LinkedList implementation, and then calls
 * onListSizeChanged(old, new) synchronously only when the size actually changed. Other LinkedList
 * mutators that are not overridden here, such as addFirst or set, do not notify.
 */
package com.taltator.addapptr.internal.module

import java.util.LinkedList

internal class ObservableQueue<E>(val listener: Listener) : LinkedList<E>() {

    /**
     * The callback receives the sizes from just before and just after one mutating call.
     */
    interface Listener {
        fun onListSizeChanged(oldSize: Int, newSize: Int)
    }

    override val size: Int
        get() = super.size

    override fun add(element: E): Boolean {
        val oldSize = size
        val result = super.add(element)
        val newSize = size
        // For example, adding to a two-element queue calls onListSizeChanged(2, 3), while addAll
        // with an empty collection leaves the size unchanged and makes no call.
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val oldSize = size
        val result = super.addAll(elements)
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    /**
     * Clearing an already empty queue makes no call, while clearing five elements reports (5, 0).
     */
    override fun clear() {
        val oldSize = size
        super.clear()
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
    }

    override fun offer(element: E): Boolean {
        val oldSize = size
        val result = super.offer(element)
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    /**
     * On an empty queue this returns null and, since the size stays the same, makes no call.
     */
    override fun poll(): E? {
        val oldSize = size
        val result = super.poll()
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    /**
     * An index out of range throws before the listener can run.
     */
    override fun removeAt(index: Int): E {
        val oldSize = size
        val result = super.removeAt(index)
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val oldSize = size
        val result = super.removeAll(elements)
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val oldSize = size
        val result = super.retainAll(elements)
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    /**
     * On an empty queue this throws NoSuchElementException, so no notification happens.
     */
    override fun remove(): E {
        val oldSize = size
        val result = super.remove()
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }

    /**
     * If the element is absent, the size is unchanged and the listener is not called.
     */
    override fun remove(element: E): Boolean {
        val oldSize = size
        val result = super.remove(element)
        val newSize = size
        if (oldSize != newSize) {
            listener.onListSizeChanged(oldSize, newSize)
        }
        return result
    }
}
