/*
 * Lists the plant sort choices with the key strings that PlantSortProvider matches against.
 */
package common.model.plant

enum class PlantSortOption(val value: String) {
    City("city"),

    InstallationDate("installationDate"),
    Name("name"),
    OwnerEmailAddress("ownerEmailAddress");

    companion object {
        val allCases = entries
    }
}
