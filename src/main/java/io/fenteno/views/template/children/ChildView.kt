/*
 * Base class for leaf components backed by one Android view: subclasses supply view, and
 * componentView returns it to FentenoView.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.view.View
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.views.FentenoView

internal abstract class ChildView<T : Component>(override val context: Context, override val component: T) : FentenoView<T>(context, component) {
    abstract val view: View
    override val componentView: View
        get() = view
}
