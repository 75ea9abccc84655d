/*
 * Pairs a serial number string with a main key code string.
 */
package common.code

data class SerialMainKeyCode(val serialNumber: String, val mainKeyCode: String)
