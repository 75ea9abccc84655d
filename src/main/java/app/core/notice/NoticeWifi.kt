/*
 * Immutable snapshot of the Wi-Fi notice: the displayed network name, a background colour resource
 * and a visibility flag.
 */
package app.core.notice

import androidx.annotation.ColorRes

data class NoticeWifi(
    val wifiName: String,
    @ColorRes val colorId: Int,
    val isVisible: Boolean
)
