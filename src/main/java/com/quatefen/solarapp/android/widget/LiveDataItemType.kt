/*
 * Maps each kind of live-data item to a drawable for its icon and a color resource for its tint;
 * LiveDataItemCircle reads the color through data.type.
 */
package com.quatefen.solarapp.android.widget

import com.quatefen.solarapp.android.R

enum class LiveDataItemType(val icon: Int, val color: Int) {

    SolarPanel(
            icon = R.drawable.ic_solar_panel,
            color = R.color.solarPanel
    ),

    House(
            icon = R.drawable.ic_house,
            color = R.color.house
    ),

    HeatPump(
            icon = R.drawable.ic_heat_pump,
            color = R.color.heatPump
    ),

    Grid(
            icon = R.drawable.ic_grid,
            color = R.color.grid
    ),

    Car(
            icon = R.drawable.ic_car,
            color = R.color.car
    ),

    Battery(
            icon = R.drawable.ic_battery,
            color = R.color.battery
    )
}
