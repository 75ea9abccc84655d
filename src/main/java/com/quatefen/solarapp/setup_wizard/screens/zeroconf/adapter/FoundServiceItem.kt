/*
 * One adapter row: either a device row, or a section or loading row that carries only a title and
 * description.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

import com.quatefen.solarapp.data.local.device.Device

data class FoundServiceItem(
    val device: Device? = null,
    val title: String? = null,
    val description: String? = null,
    val foundServiceViewType: FoundServiceViewType = FoundServiceViewType.SERVICE
)
