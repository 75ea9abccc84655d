/*
 * Extension helpers for Android views, EditText input, LiveData and dates. They cover visibility
 * toggles, keyboard control, reading and validating EditText input, dp and px conversion, and
 * conversions between Joda and klock dates. The EditText readers and validators all go through
 * getString, so they see trimmed text. The validators report failure as a side effect: they set
 * the field's error message and move focus to it.
 */
package app.core.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import kotlin.math.max

fun View.visible() {
  visibility = View.VISIBLE
}

val Context.fontScale: Float
  get() = resources.configuration.fontScale

fun View.invisible() {
  visibility = View.INVISIBLE
}

fun View.gone() {
  visibility = View.GONE
}

/**
 * Hiding keeps the view's layout space (INVISIBLE), unlike gone(Boolean), which removes it (GONE).
 */
fun View.hide(hidden: Boolean) {
  visibility = if (hidden) {
    View.INVISIBLE
  } else {
    View.VISIBLE
  }
}

fun View.setVisible(visible: Boolean) {
  visibility = if (visible) View.VISIBLE else View.GONE
}

fun List<View>.setVisible(visible: Boolean) {
  forEach { it.setVisible(visible) }
}

/**
 * The condition is run once at call time, not tracked afterwards.
 */
fun View.visibleIf(hiddenVisibility: Int = View.GONE, condition: () -> Boolean) {
  visibility = if (condition()) View.VISIBLE else hiddenVisibility
}

fun List<View>.visibleIf(condition: () -> Boolean) {
  forEach { it.visibleIf(condition = condition) }
}

fun List<View>.gone() {
  forEach { it.gone() }
}

fun View.gone(gone: Boolean) {
  visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Forwards only values that differ by equals from the last one forwarded, and always forwards the
 * first. For example, a source emitting 1, 1, 2 yields 1, 2. Because postValue is used, values
 * posted in quick succession may reach observers as only the latest.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
  val distinctLiveData = MediatorLiveData<T>()
  distinctLiveData.addSource(this, object : Observer<T> {
    private var initialized = false
    private var lastObj: T? = null
    override fun onChanged(obj: T) {
      if (!initialized) {
        initialized = true
        lastObj = obj
        distinctLiveData.postValue(lastObj)
      } else if (obj == null && lastObj == null) {
        return
      } else if (obj != lastObj) {
        lastObj = obj
        distinctLiveData.postValue(lastObj)
      }
    }
  })
  return distinctLiveData
}

/**
 * Dividing by density and truncating turns pixels into dp. For example, 100 px at density 2.75 is
 * 36.36, which becomes 36.
 */
fun getDp(px: Int) = (px / Resources.getSystem().displayMetrics.density).toInt()

val Any.TAG: String
  get() = this::class.java.simpleName

/** Reads these milliseconds since the Unix epoch as a UTC DateTime. */
fun Long.toDateTime(): DateTime = DateTime(this)

/**
 * Takes the start of this day in Joda's default zone, converts it to epoch millis, then shifts the
 * resulting UTC DateTime to the device's local offset.
 */
val LocalDate.toKlock: DateTimeTz
  get() = this@toKlock.toDateTimeAtStartOfDay().millis.toDateTime().local

fun View.hideKeyboard() {
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
    this.windowToken, 0
  )
}

fun String.isEmailValid(): Boolean {
  return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * On failure it shows errorResId on the field and focuses it. It returns true when the address is
 * valid.
 */
fun EditText.isEmailValid(errorResId: Int): Boolean {
  if (this.getString().isEmailValid()) {
    return true
  } else {
    this.error = this.context.getString(errorResId)
    this.requestFocus()
    return false
  }
}

/**
 * Returns true when the field is empty, the opposite sense of isEmailValid. Whitespace-only text
 * counts as empty because getString trims it.
 */
fun EditText.isEmpty(errorResId: Int): Boolean {
  if (this.getString().isEmpty()) {
    this.error = this.context.getString(errorResId)
    this.requestFocus()
    return true
  } else {
    return false
  }
}

fun WebView.loadFromAssets(filePath: String) {
  loadUrl("file:///android_asset/$filePath")
}

/**
 * For example, percent(200f, 15f) is 30f.
 */
fun percent(value: Float, rate: Float) = ((value * rate) / 100)

/**
 * Adds element-wise and treats missing entries of the shorter list as 0. For example, [1, 2, 3]
 * with [10] gives [11, 2, 3].
 */
fun List<Float>.sum(other: List<Float>): List<Float> {
  return (0 until max(size, other.size)).map { i ->
    (if (size > i) this@sum[i] else 0f) + (if (other.size > i) other[i] else 0f)
  }
}

fun EditText.showKeyboard() {
  this.requestFocus()
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
    this, InputMethodManager.SHOW_IMPLICIT
  )
}

fun <T> Spinner.onItemSelected(callback: (T) -> Unit) {
  this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
      parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
      // The item is cast to T without a check, so T must match the adapter's item type.
      @Suppress("UNCHECKED_CAST") callback(parent!!.getItemAtPosition(position) as T)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
  }
}

/**
 * Sizes the view as screen height by screen width, then shifts it by half the size difference so
 * the rotated view lands on the screen. For example, on 1080×1920 the difference is -420, giving
 * translationX -420 and translationY 420.
 */
fun View.rotate(activity: Activity, degrees: Float) {
  val metrics = DisplayMetrics()
  activity.windowManager.defaultDisplay.getMetrics(metrics)
  val height = metrics.heightPixels
  val width = metrics.widthPixels
  val difference = (width - height).div(2)
  this.layoutParams = RelativeLayout.LayoutParams(height, width)
  this.rotation = degrees
  this.translationX = difference.toFloat()
  this.translationY = -difference.toFloat()
}

fun EditText.onSubmit(func: () -> Unit) {
  setOnEditorActionListener { _, actionId, _ ->
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      func.invoke()
    }
    // Returning true consumes every editor action, including ones other than Done.
    true
  }
}

/**
 * Truncates. For example, 10 dp at density 2.75 gives 27 px.
 */
fun getToPx(dp: Int): Int {
  val px = (dp * Resources.getSystem().displayMetrics.density)
  return px.toInt()
}

fun EditText.getString() = this.text.toString().trim()

/**
 * Both getInt and getDouble fall back to zero on empty or unparsable text.
 */
fun EditText.getInt() = this.getString().toIntOrNull() ?: 0

fun EditText.getDouble() = this.getString().toDoubleOrNull() ?: 0.0

fun Context.boolean(@BoolRes resId: Int): Boolean = getResources().getBoolean(resId)

fun Context.color(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun TextView.textColor(@ColorRes resId: Int): Unit =
  this.setTextColor(ContextCompat.getColor(this.context, resId))

/**
 * Fields print in this DateTime's own zone. The Z suffix is quoted literal text.
 */
fun org.joda.time.DateTime.toIso(): String =
  this.toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
