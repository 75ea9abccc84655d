/*
 * Pairs an inverter's display name with its local IP address string.
 */
package common.model.livedata

data class WebInverter(val name: String, val deviceLocalIp: String)
