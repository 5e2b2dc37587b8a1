/*
 * Wraps a function as a lifecycle Observer. Equality and hash code come from the wrapped function,
 * so two adapters wrapping the same function compare equal, and each onChanged call forwards the
 * value to it.
 */
package com.belderex.homefeature.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DebugSettingsScreenObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
