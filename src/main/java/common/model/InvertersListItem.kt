/*
 * Declares two read-only strings that each inverter list entry must supply.
 */
package common.model

interface InvertersListItem {

    val serialNumber: String
    val string: String
}
