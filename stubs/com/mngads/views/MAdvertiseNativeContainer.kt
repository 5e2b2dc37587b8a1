// Stand-in for the BlueStack (mngads) SDK's native ad container view, which can't be had here:
// a plain FrameLayout, as NativeAdBluestackView finds it in its layout and hands it on as a ViewGroup.
package com.mngads.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MAdvertiseNativeContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
