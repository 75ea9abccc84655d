/*
 * value is the integer view type that the adapter reports and switches on.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter

enum class FoundServiceViewType(val value: Int) {
    SERVICE(0),
    SECTION(1),
    LOADING(2),
}
