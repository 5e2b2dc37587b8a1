/*
 * Turns each emitted comma-separated string into a set: "a,b,a" emits {a, b}, and "" emits a set
 * holding one empty string. A non-String value throws ClassCastException.
 */
package com.belderex.data.news

import kotlinx.coroutines.flow.FlowCollector

class FavoredCategoriesFlowCollector<T>(
    private val collector: FlowCollector<Set<String>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val categories = (value as String)
            .split(",")
            .toMutableSet()

        collector.emit(categories)
    }
}
