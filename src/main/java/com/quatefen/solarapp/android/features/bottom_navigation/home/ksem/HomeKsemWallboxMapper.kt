/*
 * Picks where a KSEM wallbox can be opened: the local HTTP address if that host answers, otherwise
 * the remote access address if reachable.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem

import app.core.util.ConnectivityResolver
import common.model.Plant
import common.remoteAccess.mapper.WebAddressMapper
import common.remoteAccess.model.ProtocolType
import common.remoteAccess.model.RemoteAccess

internal object HomeKsemWallboxMapper {

    suspend fun map(
        plant: Plant?,
        remoteAccess: RemoteAccess?,
    ): HomeKsemWallbox {
        if (plant?.isKsem == true && plant.hasWallbox) {
            val ksemIp = plant.ksemDataSource?.getDeviceLocalIp()?.ip.orEmpty()
            val localIp = ProtocolType.HTTP.prefix + ksemIp
            val remoteIp = remoteAccess?.protocol

            // The local check runs first, so a reachable LAN address wins even when remote access
            // exists.
            return if (ConnectivityResolver.isHostReachable(localIp)) {
                HomeKsemWallbox(true, localIp)
            } else {
                if (remoteIp == null) {
                    HomeKsemWallbox(false, null)
                } else {
                    if (ConnectivityResolver.isAddressReachable(remoteIp)) {
                        // The reachable remote protocol value is turned by WebAddressMapper into
                        // the address to open.
                        HomeKsemWallbox(true, WebAddressMapper.map(remoteIp))
                    } else {
                        HomeKsemWallbox(false, null)
                    }
                }
            }
        }

        // Null plants, non-KSEM plants and plants without a wallbox all get the unavailable
        // default.
        return HomeKsemWallbox()
    }
}
