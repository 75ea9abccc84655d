/*
 * Treats NEW and ACTIVE statuses as checked in; every other status is not.
 */
package common.model.datasource.extensions

import common.restApi.device.DeviceStatus

fun DeviceStatus.isCheckedIn(): Boolean {
    return this == DeviceStatus.NEW || this == DeviceStatus.ACTIVE
}
