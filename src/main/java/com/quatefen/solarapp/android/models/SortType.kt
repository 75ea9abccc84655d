/*
 * Fields a sort can order by: plant name, last event or inverter count.
 */
package com.quatefen.solarapp.android.models

enum class SortType {
    PlantName, LastEvent, InvertersCount
}
