/*
 * Direction applied after sorting; Descending reverses the ascending result in Filter.filter.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model

enum class Sort {
    Ascending, Descending
}
