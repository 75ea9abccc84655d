package app.core.consent

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Defaults to false when the consent screen is not opened from the banner.
 */
@Parcelize
data class ConsentActivityArguments(val isFromBanner: Boolean = false) : Parcelable
