/*
 * Identifies which of the five IconButtonData factory buttons an instance is.
 */
package com.quatefen.solarapp.android.widget

enum class IconButtonType {
    SmartWarranty,
    ExtendWarranty,
    Service,
    BatteryCode,
    Events,
}
