/*
 * Lists two home variants, NORMAL and PRO_DETAILS, with no attached data.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.model

enum class HomeType {
    NORMAL, PRO_DETAILS
}
