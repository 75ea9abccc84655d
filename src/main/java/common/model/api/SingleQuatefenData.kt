package common.model.api

/**
 * Latest power values of a plant in W, as computed by KsemLiveData.getDevicesLiveData.
 * fromPv includes the power charged into the battery; selfConsumption does not.
 */
data class SingleQuatefenData(
    val generation: Double,
    val fromBattery: Double,
    val fromGrid: Double,
    val feedIn: Double,
    val fromPv: Double,
    val selfConsumption: Double,
    val total: Double,
    val batteryCharge: Double
)
