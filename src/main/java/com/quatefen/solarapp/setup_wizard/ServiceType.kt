/*
 * Holds DNS-SD service type strings; variants differ by an scb prefix, a local. domain and a
 * trailing dot.
 */
package com.quatefen.solarapp.setup_wizard

object ServiceType {
    const val ALL_TYPES = "_services._dns-sd._udp"

    const val SCB_HTTP_TCP = "scb._http._tcp."

    const val SCB_HTTP_TCP_LOCAL = "scb._http._tcp.local."
    const val HTTP_TCP = "_http._tcp."
    const val HTTP_TCP_LOCAL = "_http._tcp.local."

    const val QUATEFEN_TCP = "_quatefen._tcp"
}
