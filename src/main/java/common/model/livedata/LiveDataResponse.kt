/*
 * Carries live power and battery readings that may each be null, and counts as valid only when it
 * has a timestamp.
 */
package common.model.livedata

import common.date.DateTime

data class LiveDataResponse(
    val dateTime: DateTime?,
    val acPower: Int?,
    val homePower: Int?,
    val homePowerCoveredByPv: Int?,
    val homePowerCoveredByBattery: Int?,
    val homePowerCoveredByGrid: Int?,
    val gridFeedInPower: Int?,
    val batteryStateOfCharge: Int?
) {
    /**
     * Only the timestamp is checked, so every power field may still be null.
     */
    fun isValid(): Boolean {
        return dateTime != null
    }
}
