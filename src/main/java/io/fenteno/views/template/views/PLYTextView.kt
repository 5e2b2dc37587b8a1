package io.fenteno.views.template.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.b0_2

/**
 * Declares no members of its own; everything comes from its base class.
 */
internal class PLYTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): b0_2(context, attrs, defStyleAttr)
