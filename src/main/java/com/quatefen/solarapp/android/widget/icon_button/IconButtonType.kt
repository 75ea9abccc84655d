package com.quatefen.solarapp.android.widget.icon_button

/**
 * Contains the types of buttons.
 */
enum class IconButtonType {
    /**
     * One constant per icon button kind; callers switch on these, so adding one needs new branches
     * there.
     */
    SmartWarranty,
    ExtendWarranty,
    Service,
    BatteryCode,
    WallboxCode,
    Events
}
