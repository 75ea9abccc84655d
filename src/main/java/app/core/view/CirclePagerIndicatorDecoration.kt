package app.core.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class CirclePagerIndicatorDecoration(
  private val colorActive: Int,
  private val colorInactive: Int,
  private val big: Boolean
) : RecyclerView.ItemDecoration() {

  /**
   * Density-scaled unit; a big indicator scales every dimension below by 1.7.
   */
  private val DP = Resources.getSystem().displayMetrics.density * if (big) 1.7f else 1f

  /**
   * Height of the space the indicator takes up at the bottom of the view.
   */
  private val mIndicatorHeight = (DP * 12).toInt()

  /**
   * Indicator stroke width.
   */
  private val mIndicatorStrokeWidth = DP * 4

  /**
   * Indicator width.
   */
  private val mIndicatorItemLength = DP * 6

  /**
   * Padding between indicators.
   */
  private val mIndicatorItemPadding = DP * 10

  /**
   * Some more natural animation interpolation
   */
  private val mInterpolator = AccelerateDecelerateInterpolator()

  private val mPaint = Paint().apply {
    strokeWidth = mIndicatorStrokeWidth
    style = Paint.Style.STROKE
    isAntiAlias = true
  }

  /**
   * Reserves mIndicatorHeight at the bottom of every item so the dots never overlap the content.
   */
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    outRect.bottom = mIndicatorHeight
  }

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)

    val adapter = parent.adapter!!
    val itemCount = adapter.itemCount

    // A single page shows no indicator; zero items still draws nothing because the loop is empty.
    if (itemCount == 1) {
      return
    }

    // center horizontally, calculate width and subtract half from center
    val totalLength = mIndicatorItemLength * itemCount
    // Example with 3 items at DP 1: lengths 18 plus padding 20 gives a total width of 38.
    val paddingBetweenItems = max(0, itemCount - 1) * mIndicatorItemPadding
    val indicatorTotalWidth = totalLength + paddingBetweenItems

    val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

    // center vertically in the allotted space
    val indicatorPosY = parent.height - mIndicatorHeight / 2f

    // Inactive outlines are drawn first so the filled highlight lands on top.
    drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

    // find active page (which should be highlighted)
    val layoutManager = parent.layoutManager as LinearLayoutManager
    // NO_POSITION is returned when no item is visible, and drawing of the highlight stops there.
    val activePosition = layoutManager.findFirstVisibleItemPosition()

    if (activePosition == RecyclerView.NO_POSITION) {
      return
    }

    // find offset of active page (if the user is scrolling)
    val activeChild = layoutManager.findViewByPosition(activePosition)!!
    val left = activeChild.left
    val width = activeChild.width

    // on swipe the active item will be positioned from [-width, 0]
    // interpolate offset for smooth animation
    val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())

    drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress)
  }

  private fun drawHighlights(
    c: Canvas,
    indicatorStartX: Float,
    indicatorPosY: Float,
    highlightPosition: Int,
    progress: Float
  ) {
    // The shared paint is switched to fill here and back to stroke for the outlines on every draw.
    mPaint.color = colorActive
    mPaint.style = Paint.Style.FILL

    // width of item indicator including padding
    val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

    var highlightStart = indicatorStartX + itemWidth * highlightPosition

    if (progress != 0f) {
      // At progress 0.5 with DP 1, the highlight moves 8 px, halfway to the next dot.
      highlightStart += progress * mIndicatorItemLength + progress * mIndicatorItemPadding
    }

    c.drawCircle(
      highlightStart, indicatorPosY,
      mIndicatorItemLength / 2f, mPaint
    )
  }

  private fun drawInactiveIndicators(
    c: Canvas,
    indicatorStartX: Float,
    indicatorPosY: Float,
    itemCount: Int
  ) {
    mPaint.color = colorInactive
    // Overrides the 4 DP stroke set at construction, so the outlines are always 1 px.
    mPaint.strokeWidth = 1f
    mPaint.style = Paint.Style.STROKE

    // width of item indicator including padding
    val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

    var start = indicatorStartX

    (0 until itemCount).forEach {
      // draw the circle for every item
      c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
      start += itemWidth
    }
  }

}
