/*
 * Describes filters on plant records as a closed set of key/value string pairs, each key starting
 * with "where.". Each subclass fixes its key and passes its one constructor argument through as
 * the value, so callers can read key and value from any filter without knowing its subclass.
 * Variants of the same field differ only by key suffix. Being sealed, a when expression over
 * PlantFilter can be exhaustive.
 */
package common.restApi.plant

/**
 * key and value are fixed at construction; data class equality compares only each subclass's own
 * property, so Name("a") and NameContains("a") are unequal.
 */
sealed class PlantFilter(val key: String, val value: String) {

    // Basic

    data class Name(val name: String) : PlantFilter("where.name", name)
    /**
     * NameContains("ab") yields key where.name_contains and value ab; the other suffixed variants
     * follow the same pattern.
     */
    data class NameContains(val name: String) : PlantFilter("where.name_contains", name)
    data class NameStartsWith(val name: String) : PlantFilter("where.name_starts_with", name)
    data class NameEndsWith(val name: String) : PlantFilter("where.name_ends_with", name)

    data class Country(val country: String) : PlantFilter("where.country", country)
    data class CountryContains(val country: String) : PlantFilter("where.country_contains", country)
    data class CountryStartsWith(val country: String) : PlantFilter("where.country_starts_with", country)
    data class CountryEndsWith(val country: String) : PlantFilter("where.country_ends_with", country)

    data class City(val city: String) : PlantFilter("where.city", city)
    data class CityContains(val city: String) : PlantFilter("where.city_contains", city)
    data class CityStartsWith(val city: String) : PlantFilter("where.city_starts_with", city)
    data class CityEndsWith(val city: String) : PlantFilter("where.city_ends_with", city)

    /**
     * Owner keys keep the camelCase field name before the snake_case suffix, e.g.
     * where.ownerFirstName_starts_with, so both parts must match exactly.
     */
    data class OwnerFirstName(val ownerFirstName: String) :
        PlantFilter("where.ownerFirstName", ownerFirstName)
    data class OwnerFirstNameContains(val ownerFirstName: String) :
        PlantFilter("where.ownerFirstName_contains", ownerFirstName)
    data class OwnerFirstNameStartsWith(val ownerFirstName: String) :
        PlantFilter("where.ownerFirstName_starts_with", ownerFirstName)
    data class OwnerFirstNameEndsWith(val ownerFirstName: String) :
        PlantFilter("where.ownerFirstName_ends_with", ownerFirstName)

    data class OwnerLastName(val ownerLastName: String) :
        PlantFilter("where.ownerLastName", ownerLastName)
    data class OwnerLastNameContains(val ownerLastName: String) :
        PlantFilter("where.ownerLastName_contains", ownerLastName)
    data class OwnerLastNameStartsWith(val ownerLastName: String) :
        PlantFilter("where.ownerLastName_starts_with", ownerLastName)
    data class OwnerLastNameEndsWith(val ownerLastName: String) :
        PlantFilter("where.ownerLastName_ends_with", ownerLastName)

    data class OwnerEmailAddress(val ownerEmailAddress: String) :
        PlantFilter("where.ownerEmailAddress", ownerEmailAddress)
    data class OwnerEmailAddressContains(val ownerEmailAddress: String) :
        PlantFilter("where.ownerEmailAddress_contains", ownerEmailAddress)
    data class OwnerEmailAddressStartsWith(val ownerEmailAddress: String) :
        PlantFilter("where.ownerEmailAddress_starts_with", ownerEmailAddress)
    data class OwnerEmailAddressEndsWith(val ownerEmailAddress: String) :
        PlantFilter("where.ownerEmailAddress_ends_with", ownerEmailAddress)

	// Count/Entity Relation

    data class DeviceCount(val deviceCount: Int) :
        PlantFilter("where.deviceCount", deviceCount.toString())
    /**
     * The Int is sent as decimal text: DeviceCountLt(3) gives value "3", and a negative count
     * gives "-3".
     */
    data class DeviceCountLt(val deviceCount: Int) :
        PlantFilter("where.deviceCount_lt", deviceCount.toString())
    /**
     * Only exact, lt and gte comparisons are declared for deviceCount.
     */
    data class DeviceCountGte(val deviceCount: Int) :
        PlantFilter("where.deviceCount_gte", deviceCount.toString())
}
