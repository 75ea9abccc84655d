package app.core.webview

import android.os.Parcel
import android.os.Parcelable

/**
 * What the full-screen web view opens: the page, an optional access token sent with it, the title
 * shown above it and the device it belongs to. Written as Parcelable by hand (no parcelize here).
 */
data class WebViewData(
    val url: String,
    val token: String? = null,
    val title: String? = null,
    val deviceId: Long? = null,
) : Parcelable {

    /** The KSEM use case names the page its address and the title the device's name. */
    constructor(address: String, token: String?, name: String, deviceId: Long) :
        this(url = address, token = token, title = name, deviceId = deviceId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(token)
        parcel.writeString(title)
        parcel.writeValue(deviceId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewData> {
            override fun createFromParcel(parcel: Parcel) = WebViewData(
                url = parcel.readString().orEmpty(),
                token = parcel.readString(),
                title = parcel.readString(),
                deviceId = parcel.readValue(Long::class.java.classLoader) as Long?,
            )

            override fun newArray(size: Int) = arrayOfNulls<WebViewData>(size)
        }
    }
}
