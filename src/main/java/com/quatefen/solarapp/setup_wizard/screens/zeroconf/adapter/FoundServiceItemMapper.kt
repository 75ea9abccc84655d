/*
 * Turns the discovered devices into the adapter's row list. It first builds an intermediate list,
 * which is only logged. It then returns one SERVICE row for each connectable device, in input
 * order, followed by a single LOADING row titled with the loading text.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import android.content.Context
import android.util.Log

import app.core.R

import com.quatefen.solarapp.data.local.device.Device

import kotlin.math.max

class FoundServiceItemMapper(private val context: Context) {

    fun map(devices: List<Device>): List<FoundServiceItem> {
        val foundServiceItems = devices.map {
            FoundServiceItem(
                it,
            )
        }.toMutableList()

        foundServiceItems.add(
            0,
            FoundServiceItem(
                title = context.getString(R.string.known_devices),
                description = context.getString(R.string.no_devices_found).takeIf { !devices.any { !it.isConnectable } },
                foundServiceViewType = FoundServiceViewType.SECTION
            )
        )

        val connectedDevices = foundServiceItems.indexOfFirst { it.device?.isConnectable == true }
        val list = if (connectedDevices > -1)
            0 else
            foundServiceItems.size

        foundServiceItems.add(
            max(list, connectedDevices),
            FoundServiceItem(
                title = context.getString(R.string.connected_devices),
                description = context.getString(R.string.no_devices_found).takeIf { connectedDevices == -1 },
                foundServiceViewType = FoundServiceViewType.SECTION
            )
        )

        foundServiceItems.add(
            FoundServiceItem(
                title = context.getString(R.string.loading_more_devices),
                foundServiceViewType = FoundServiceViewType.LOADING,
            )
        )

        Log.d(FoundServiceItemMapper::class.java.simpleName, "foundServiceItems $foundServiceItems")

        // Only SERVICE rows with a connectable device survive, so devices that are not connectable
        // never reach the screen. For devices [A connectable, B not], the result is [A row,
        // loading row]. An empty input yields just the loading row.
        return foundServiceItems
            .filter { it.foundServiceViewType == FoundServiceViewType.SERVICE && it.device?.isConnectable == true }
            .toMutableList()
            .apply {
                // The LOADING row is appended after filtering, so it always sits last.
                add(
                    FoundServiceItem(
                        title = context.getString(R.string.loading_more_devices),
                        foundServiceViewType = FoundServiceViewType.LOADING,
                    )
                )
            }
    }
}
