/*
 * Describes a device sort order as a key and value pair. Each subtype fixes the key to the field
 * it sorts by, prefixed with order_by., and takes the value from its SortOperand's key.
 */
package common.restApi.device

import common.restApi.SortOperand

sealed class DeviceSort(val key: String, val value: String) {
    /**
     * For example, Id(op) gives the key order_by.id and the value op.key. Every other subtype
     * follows the same pattern with its own field name.
     */
    data class Id(val sortOperand: SortOperand) : DeviceSort("order_by.id", sortOperand.key)
    data class LastContact(val sortOperand: SortOperand) : DeviceSort("order_by.lastContact", sortOperand.key)
    data class Name(val sortOperand: SortOperand) : DeviceSort("order_by.name", sortOperand.key)
    data class RereadOffset(val sortOperand: SortOperand) : DeviceSort("order_by.rereadOffset", sortOperand.key)
    data class SiteName(val sortOperand: SortOperand) : DeviceSort("order_by.siteName", sortOperand.key)
    data class SiteOwnerEmailAddress(val sortOperand: SortOperand) : DeviceSort("order_by.siteOwnerEmailAddress", sortOperand.key)
    data class SiteOwnerFirstName(val sortOperand: SortOperand) : DeviceSort("order_by.siteOwnerFirstName", sortOperand.key)
    data class SiteOwnerLastName(val sortOperand: SortOperand) : DeviceSort("order_by.siteOwnerLastName", sortOperand.key)
    data class Status(val sortOperand: SortOperand) : DeviceSort("order_by.status", sortOperand.key)
    data class Timezone(val sortOperand: SortOperand) : DeviceSort("order_by.timezone", sortOperand.key)
}
