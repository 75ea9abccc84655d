/*
 * Groups the events recorded for one inverter device.
 */
package common.repository

import common.model.Event

data class InverterEvents(
    val inverterDeviceId: Long,
    val events: List<Event>,
)
