/*
 * Lists the plant filter choices, each with the key string that PlantFilterProvider matches
 * against the caller's option name.
 */
package common.model.plant

enum class PlantFilterOption(val value: String) {
    CityContains("city_contains"),
    NameContains("name_contains"),
    OwnerEmailAddressContains("ownerEmailAddress_contains"),
    OwnerLastNameContains("ownerLastName_contains");

    companion object {
        val allCases = entries
    }
}
