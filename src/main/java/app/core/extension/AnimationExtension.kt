/*
 * Animates a view's height between one pixel and a given size over 250 ms, and attaches
 * single-callback listeners to view Animations.
 */
package app.core.extension

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

fun View.collapse() {
    // Starts from the last measured height, so the view must already be measured; it ends at 1,
    // leaving the view one pixel tall.
    val from = measuredHeight
    val to = 1

    ValueAnimator.ofInt(from, to).apply {
        addUpdateListener {
            // Reassigning layoutParams on each frame makes the view lay out again at the animated
            // height.
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
        }
        duration = 250L
    }.start()
}

fun View.expand(to: Int) {
    val from = 1

    ValueAnimator.ofInt(from, to).apply {
        addUpdateListener {
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
        }
        duration = 250L
    }.start()
}

fun Animation.onEnd(action: () -> Unit) {
    // An Animation holds a single listener, so calling onEnd and then onStart keeps only the last
    // action.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            action()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
}

fun Animation.onStart(action: () -> Unit) {
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            action()
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
}
