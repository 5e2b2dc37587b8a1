/*
 * A plain AppCompatTextView subclass with no added behavior; @JvmOverloads exposes the
 * constructors that code and XML inflation need.
 */
package io.fenteno.views.template.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

internal class PLYTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr)
