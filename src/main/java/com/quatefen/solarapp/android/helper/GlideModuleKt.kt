/*
 * Shared Glide transition that fades an image in, making the view transparent and then animating
 * alpha to fully opaque.
 */
@file:JvmName("GlideModuleKt")

package com.quatefen.solarapp.android.helper

import android.animation.ObjectAnimator
import android.view.View
import com.bumptech.glide.request.transition.ViewPropertyTransition

/**
 * A top-level var, so any code can replace the animator that later readers get.
 */
var animationObject: ViewPropertyTransition.Animator = object : ViewPropertyTransition.Animator {

    override fun animate(view: View) {

        // Fade-in animation for images loaded by glide
        view.alpha = 0f
        val fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // In milliseconds, so the fade takes 2.5 seconds.
        fadeAnim.duration = 2500
        fadeAnim.start()

    }
}
