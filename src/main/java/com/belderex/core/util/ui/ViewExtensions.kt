/*
 * Extension functions that animate a view's alpha, vertical offset, visibility and card elevation
 * with property animators, detach a view from its parent, and render a view into a bitmap. Each
 * animation starts from the view's current value. The switch helpers run the caller's action
 * between a fade-out phase and a fade-in phase. The bitmap is returned through LiveData.
 */
package com.belderex.core.util.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belderex.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Fades alpha to 0 and then runs action; the view keeps alpha 0 and its visibility, so restoring
 * it is up to the caller or to action.
 */
fun View.fadeOut(milliseconds: Long, action: () -> Unit) {
    this.clearAnimation()
    val fadeOutAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0f)
    fadeOutAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    fadeOutAnim.duration = milliseconds
    fadeOutAnim.start()
}

/**
 * When the fade ends, the view becomes GONE and alpha is reset to 1, so a later appear() shows it
 * fully opaque.
 */
fun View.fadeOut(milliseconds: Long) {
    this.clearAnimation()
    val fadeOutAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0f)
    fadeOutAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            this@fadeOut.visibility = View.GONE
            this@fadeOut.alpha = 1f
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    fadeOutAnim.duration = milliseconds
    fadeOutAnim.start()
}

/**
 * Visibility turns VISIBLE only when the animation actually starts, so a hidden view stays hidden
 * during the delay.
 */
fun View.fadeIn(milliseconds: Long, delay: Long = 0) {
    // An opaque view that is already visible returns here unchanged.
    if (this.alpha == 1f && this.visibility == View.VISIBLE) return
    this.clearAnimation()
    val fadeInAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 1f)
    fadeInAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
            this@fadeIn.visibility = View.VISIBLE
        }
    })
    fadeInAnim.startDelay = delay
    fadeInAnim.duration = milliseconds
    fadeInAnim.start()
}

/**
 * Animates to any target alpha, for example 0.5, without clearing earlier animations.
 */
fun View.fadeTo(to: Float, duration: Long, delay: Long) {
    val anim = ObjectAnimator.ofFloat(this, View.ALPHA, to)
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
            this@fadeTo.visibility = View.VISIBLE
        }
    })
    anim.startDelay = delay
    anim.duration = duration
    anim.start()
}

fun View.disappear() {
    this.visibility = View.GONE
}

fun View.appear() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * The action runs while the view is fully transparent, so the change it makes is not seen before
 * the view fades back to 1.
 */
fun View.fadeSwitch(milliseconds: Long, action: () -> Unit) {
    this.clearAnimation()
    val fadeOutAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0f)
    fadeOutAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            action()
            val fadeInAnim = ObjectAnimator.ofFloat(this@fadeSwitch, View.ALPHA, 1f)
            fadeInAnim.start()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    fadeOutAnim.start()
}

fun View.slideSwitch(milliseconds: Long, direction: AnimationDirection, action: () -> Unit) {
    this.clearAnimation()
    // For UP with distance 20 px, the view moves from 0 to -20 while fading out, then slides in
    // from +20 back to 0.
    val directionMultiplier = when(direction) {
        AnimationDirection.UP -> -1
        AnimationDirection.DOWN -> 1
    }
    val distance = 20
    val animateDown = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, directionMultiplier * distance.toFloat())
    animateDown.duration = milliseconds
    // Slide and fade run in parallel for the same duration; the exit speeds up here and the return
    // slows down.
    animateDown.interpolator = AccelerateInterpolator()
    animateDown.start()
    val fadeOutAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0f)
    fadeOutAnim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            action()
            val fadeInAnim = ObjectAnimator.ofFloat(this@slideSwitch, View.ALPHA, 1f)
            fadeInAnim.duration = milliseconds
            fadeInAnim.start()
            // Slide back in from the opposite side
            val animateUp = ObjectAnimator.ofFloat(this@slideSwitch, View.TRANSLATION_Y, -directionMultiplier * distance.toFloat(), 0f)
            animateUp.duration = milliseconds
            animateUp.interpolator = DecelerateInterpolator()
            animateUp.start()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    fadeOutAnim.duration = milliseconds
    fadeOutAnim.start()
}

/**
 * Animates from the current cardElevation to the target in pixels; for example, 4 dp at density
 * 2.0 gives 8 px.
 */
fun CardView.animateElevation(
    elevation: Float,
    duration: Long = 300,
    delay: Long = 0,
    interpolator: TimeInterpolator = LinearInterpolator()
) {
    // elevation is given in dp
    val maxElevation = elevation * this.resources.displayMetrics.density
    val cardElevationAnimator = ValueAnimator.ofFloat(this.cardElevation, maxElevation)
    cardElevationAnimator.duration = duration
    cardElevationAnimator.startDelay = delay
    cardElevationAnimator.interpolator = interpolator
    // Each frame writes the interpolated value to cardElevation, so the shadow changes as the
    // animation runs.
    cardElevationAnimator.addUpdateListener { animation ->
        this@animateElevation.cardElevation = animation.animatedValue as Float
    }
    cardElevationAnimator.start()
}

fun View.detachFromParent() {
    // Does nothing when there is no parent; otherwise the parent is cast to ViewGroup and the view
    // is removed.
    this.parent?.let {
        (it as ViewGroup).removeView(this)
    }
}

fun View.getBitmap(): LiveData<Bitmap> {
    val liveData = MutableLiveData<Bitmap>()
    // An unmeasured view gets a LiveData that never receives a value, so its observers are never
    // called.
    if (measuredWidth <= 0 || measuredHeight <= 0) {
        return liveData
    }
    val bitmap = Bitmap.createBitmap(
        measuredWidth,
        measuredHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    // Filling with the app background first gives transparent parts of the view that colour.
    canvas.drawColor(ContextCompat.getColor(context, R.color.app_background))
    // A failing draw is reported to Crashlytics, and the partly drawn bitmap is still delivered.
    try {
        draw(canvas)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    // postValue hands the bitmap to the main thread later, so observers receive it asynchronously.
    liveData.postValue(bitmap)
    return liveData
}
