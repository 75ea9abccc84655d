/*
 * Holds three counts of installed inverters, plants and batteries together.
 */
package com.quatefen.solarapp.android.widget

data class YieldStaticData(
    val installedInverters: Int,
    val installedPlants: Int,
    val installedBatteries: Int)
