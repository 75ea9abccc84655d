package app.core.consent

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults to false when the consent screen is not opened from the banner.
 * Parcelable by hand: the parcelize compiler plugin is not in this build.
 */
data class ConsentActivityArguments(val isFromBanner: Boolean = false) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (isFromBanner) 1 else 0)

    companion object CREATOR : Parcelable.Creator<ConsentActivityArguments> {
        override fun createFromParcel(source: Parcel) = ConsentActivityArguments(source.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<ConsentActivityArguments>(size)
    }
}
