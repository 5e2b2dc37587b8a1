/*
 * Adds no members or behavior beyond what UnconstrainedViewHolder provides.
 */
package com.belderex.view_holders

import android.view.View
import com.belderex.core.util.ui.UnconstrainedViewHolder

class InvisibleViewHolder(view: View) : UnconstrainedViewHolder(view)
