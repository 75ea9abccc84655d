/*
 * Lists the event categories a response can report, and Gson matches each JSON string to the
 * constant whose @SerializedName equals it.
 */
package com.quatefen.solarapp.android.network.model.response

import com.google.gson.annotations.SerializedName

enum class EventClass {
    @SerializedName("CommonFailure")
    CommonFailure,
    @SerializedName("YieldBelowAvg")
    YieldBelowAvg,
    @SerializedName("FanFault")
    FanFault,
    @SerializedName("GridFault")
    GridFault,
    @SerializedName("ResidualCurrent")
    ResidualCurrent,
    @SerializedName("InsulationError")
    InsulationError,
    @SerializedName("Reserve")
    Reserve,
    @SerializedName("ExcessTemperature")
    ExcessTemperature,
    @SerializedName("SystemFault")
    SystemFault,
    @SerializedName("PowerReduction")
    PowerReduction,
    @SerializedName("BatteryFault")
    BatteryFault,
    @SerializedName("BatteryCommunicationFault")
    BatteryCommunicationFault,
    @SerializedName("GeneratorFault")
    GeneratorFault,
    @SerializedName("EnergyMeterFault")
    EnergyMeterFault,
    @SerializedName("Information")
    Information,
    @SerializedName("CommFailure")
    CommFailure,
    Unknown
}
