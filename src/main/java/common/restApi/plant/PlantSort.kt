package common.restApi.plant

import common.restApi.SortOperand

/**
 * Each subclass pairs a fixed query parameter name with the direction taken from its SortOperand,
 * so a request gets the pair as key=value, for example order_by.city with the operand's key. The
 * key text after "order_by." must match the server's field name exactly, including its camel case,
 * because it is sent verbatim. Data subclasses compare by operand, so two City sorts with the same
 * operand are equal; adding a field means adding a subclass here, and a when over PlantSort
 * without an else branch will then fail to compile until it handles the new case.
 */
sealed class PlantSort(val key: String, val value: String) {
    /** sorts by city, e.g `order_by.city=desc`*/
    data class City(val sortOperand: SortOperand): PlantSort("order_by.city", sortOperand.key)
    /** sorts by country, e.g `order_by.country=desc`*/
    data class Country(val sortOperand: SortOperand): PlantSort("order_by.country", sortOperand.key)
    /** sorts by deviceCount, e.g `order_by.deviceCount=desc`*/
    data class DeviceCount(val sortOperand: SortOperand): PlantSort("order_by.deviceCount", sortOperand.key)
    /** sorts by feedInCompensation, e.g `order_by.feedInCompensation=desc`*/
    data class FeedInCompensation(val sortOperand: SortOperand): PlantSort("order_by.feedInCompensation", sortOperand.key)
    /** sorts by id, e.g `order_by.id=desc`*/
    data class Id(val sortOperand: SortOperand): PlantSort("order_by.id", sortOperand.key)
    /** sorts by installationDate, e.g `order_by.installationDate=desc`*/
    data class InstallationDate(val sortOperand: SortOperand): PlantSort("order_by.installationDate", sortOperand.key)
    /** sorts by installationType, e.g `order_by.installationType=desc`*/
    data class InstallationType(val sortOperand: SortOperand): PlantSort("order_by.installationType", sortOperand.key)
    /** sorts by installedCapacity, e.g `order_by.installedCapacity=desc`*/
    data class InstalledCapacity(val sortOperand: SortOperand): PlantSort("order_by.installedCapacity", sortOperand.key)
    /** sorts by isPublic, e.g `order_by.isPublic=desc`*/
    data class IsPublic(val sortOperand: SortOperand): PlantSort("order_by.isPublic", sortOperand.key)
    /** sorts by name, e.g `order_by.name=desc`*/
    data class Name(val sortOperand: SortOperand): PlantSort("order_by.name", sortOperand.key)
    /** sorts by ownerEmailAddress, e.g `order_by.ownerEmailAddress=desc`*/
    data class OwnerEmailAddress(val sortOperand: SortOperand): PlantSort("order_by.ownerEmailAddress", sortOperand.key)
    /** sorts by ownerFirstName, e.g `order_by.ownerFirstName=desc`*/
    data class OwnerFirstName(val sortOperand: SortOperand): PlantSort("order_by.ownerFirstName", sortOperand.key)
    /** sorts by ownerLastName, e.g `order_by.ownerLastName=desc`*/
    data class OwnerLastName(val sortOperand: SortOperand): PlantSort("order_by.ownerLastName", sortOperand.key)
    /** sorts by purchaseCompensation, e.g `order_by.purchaseCompensation=desc`*/
    data class PurchaseCompensation(val sortOperand: SortOperand): PlantSort("order_by.purchaseCompensation", sortOperand.key)
}
