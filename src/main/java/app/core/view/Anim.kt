/*
 * Animates a view into a square of the target size, relaying out each frame.
 */
package app.core.view

import android.animation.ValueAnimator
import android.view.View

object Anim {

  fun grow(view: View, targetSize: Int, duration: Long) {
    // Starts from the measured width, so the height snaps to that width on the first frame.
    ValueAnimator.ofInt(view.measuredWidth, targetSize)
      .setDuration(duration)
      .apply {
        addUpdateListener {
          val dimens = it.animatedValue as Int
          view.layoutParams.height = dimens
          view.layoutParams.width = dimens
          view.requestLayout()
        }
      }.start()
  }
}
