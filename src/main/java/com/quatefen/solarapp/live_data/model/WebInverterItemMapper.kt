/*
 * Turns inverter and remote-access records into list items, keeping only those whose address
 * answers a connectivity check. Each check suspends, so records are probed one after another, and
 * any record without a reachable address yields null instead of an item.
 */
package com.quatefen.solarapp.live_data.model

import app.core.util.ConnectivityResolver
import common.liveData.model.WebInverter
import common.remoteAccess.mapper.WebAddressMapper
import common.remoteAccess.model.RemoteAccess

object WebInverterItemMapper {

    suspend fun map(webInverters: List<WebInverter>): List<WebInverterItem> {
        // Inverters with no reachable address are dropped, so the result can be shorter than the
        // input or empty.
        return webInverters.mapNotNull { map(it) }
    }

    suspend fun map(webInverter: WebInverter): WebInverterItem? {
        // First web address that answers is used for the item
        val address = webInverter.webAddresses.firstOrNull {
            // Addresses are probed in list order and probing stops at the first hit: for a, b, c
            // with only b reachable, b is used and c is never checked.
            ConnectivityResolver.isHostReachable(it)
        } ?: return null

        return WebInverterItem(
            webInverter.name,
            webInverter.id,
            webInverter.isKsem,
            address
        )
    }

    /**
     * Returns null when remoteAccess is null, has no protocol, or the protocol's address does not
     * answer.
     */
    suspend fun map(remoteAccess: RemoteAccess?, isKsem: Boolean): WebInverterItem? {
        if (remoteAccess == null) return null

        val protocol = remoteAccess.protocol ?: return null
        if (ConnectivityResolver.isAddressReachable(protocol).not()) return null

        // The reachability check runs on the protocol before it is mapped into the address string
        // shown on the item.
        val address = WebAddressMapper.map(protocol)
        return WebInverterItem(remoteAccess.dataSourceName, remoteAccess.dataSourceId, isKsem, address)
    }
}
