/*
 * Binding adapters that turn layout attribute values into view state, such as formatted times and
 * dates, visibility, bold text, images, web pages and HTML text. The data-binding framework calls
 * each top-level function when the bound expression for its attribute changes. None of them share
 * state, so they can be applied in any order.
 */
package com.quatefen.solarapp.android.helper

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.core.extension.gone
import app.core.extension.visible
import app.core.helper.GlideApp
import app.core.util.DateTimeFormatter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import org.joda.time.DateTime
import org.joda.time.LocalDate

@BindingAdapter("setTime")
fun setTime(view: TextView, time: Double) {
    view.text = DateTimeFormatter.formatTime(time)
}

@BindingAdapter("setDate")
fun setDate(textView: TextView, date: LocalDate) {
    textView.text = DateTimeFormatter.getFormattedDate(date)
}

@BindingAdapter("setDateTime")
fun setDateTime(textView: TextView, dateTime: DateTime) {
    textView.text = DateTimeFormatter.getFormattedDateTime(dateTime)
}

@BindingAdapter("setVisible")
fun setVisible(view: View, show: Boolean) {
    // False maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
    view.visibility = when (show) {
        true -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("setBold")
fun setBold(view: TextView, isBold: Boolean) {
    // The new typeface is derived from the current one, so the font family is kept; NORMAL also
    // drops any italic style.
    view.typeface = Typeface.create(view.typeface, when (isBold) {
        true -> Typeface.BOLD
        else -> Typeface.NORMAL
    })
}

@BindingAdapter("setImageViewResource")
fun setImageViewResource(view: ImageView, resource: Int) {
    view.setImageResource(resource)
}

@BindingAdapter("setCircleBorder")
fun setCircleBorder(view: de.hdodenhof.circleimageview.CircleImageView, color: Int) {
    view.borderColor = color
}

@BindingAdapter("loadFromAssets")
fun loadFromAssets(webView: WebView, file: String) {
    webView.loadUrl("file:///android_asset/$file")
}


@BindingAdapter("loadUrl")
fun loadUrl(view: ImageView, url: String) {
    // progress indicator shown as placeholder while the image loads
    val circularProgressDrawable = androidx.swiperefreshlayout.widget.CircularProgressDrawable(view.context)
    circularProgressDrawable.strokeWidth = 8f
    circularProgressDrawable.centerRadius = 50f
    // Without start() the placeholder would be drawn as a still ring instead of spinning.
    circularProgressDrawable.start()

    GlideApp.with(view.context)
            .asBitmap()
            .load(url)
            .placeholder(circularProgressDrawable)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : BitmapImageViewTarget(view) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    super.onResourceReady(resource, transition)

                    // Shows the view again in case an earlier failed load hid it.
                    view.visible()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)

                    // A failed load hides the whole ImageView, so any error drawable set by super
                    // is not seen.
                    view.gone()
                }
            })
}

@Suppress("DEPRECATION")
@BindingAdapter("setHtml")
fun setHtml(view: TextView, html: String) {
    view.text = when {
        // From API 24 the flagged overload is used, where COMPACT separates block elements with
        // single line breaks. Older devices use the deprecated one-argument form, which is why the
        // deprecation warning is suppressed.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        else -> Html.fromHtml(html)
    }
}
