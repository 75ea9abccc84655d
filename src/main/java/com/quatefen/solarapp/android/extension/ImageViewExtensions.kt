/*
 * Tints an ImageView's drawable with one color taken from a color resource, applied through
 * ImageViewCompat so that older API levels are handled too.
 */
package com.quatefen.solarapp.android.extension

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

fun ImageView.setImageTintColor(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(this.context, colorRes)))
}
