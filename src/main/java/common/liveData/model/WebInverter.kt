/*
 * Describes a web-reachable inverter whose addresses WebAddressMapper derives from it on first
 * access.
 */
package common.liveData.model

import common.remoteAccess.mapper.WebAddressMapper

data class WebInverter(
    val id: Long,
    val name: String,
    val isKsem: Boolean,
    val ipAddress: String,
    val isCheckedIn: Boolean
) {
    val webAddresses: List<String> by lazy {
        WebAddressMapper
            .map(this)
    }
}
