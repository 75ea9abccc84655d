/*
 * ConstraintLayout that inflates the Wi-Fi notice layout into itself and renders a NoticeWifi. The
 * notice's colour becomes the background and its name is formatted into the connected-to-device
 * text. A null notice gives a transparent background and an empty name.
 */
package app.core.notice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.R
import app.core.databinding.ViewWifiNoticeBinding
import logger.Logger

class NoticeWifiView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val binding: ViewWifiNoticeBinding =
        ViewWifiNoticeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setNoticeWifi(noticeWifi: NoticeWifi?) {
        val viewBinding = binding

        viewBinding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                noticeWifi?.colorId ?: android.R.color.transparent
            )
        )

        // Formatting failures are logged rather than thrown, which leaves the previous text in
        // place.
        try {
            viewBinding.textViewConnectedToDevice.text =
                context.getString(R.string.connected_to_device, noticeWifi?.wifiName ?: "")
        } catch (e: Exception) {
            Logger.e(ViewWifiNoticeBinding::class.java.simpleName, e.message.toString())
        }
    }
}
