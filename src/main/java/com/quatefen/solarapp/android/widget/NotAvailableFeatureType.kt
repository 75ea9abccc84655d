/*
 * Features the dialog can explain; each has its own layout branch there.
 */
package com.quatefen.solarapp.android.widget

enum class NotAvailableFeatureType {
    HeatPump,
    ChargingStation,
    Battery
}
