/*
 * Enumerates the sort keys offered for data sources, each carrying the string used to look it up.
 */
package common.model.datasource

enum class DataSourceSortOption(val value: String) {
    LastContact(value = "lastContact"),
    Name(value = "name"),
    SiteName(value = "siteName"),
    SiteOwnerEmailAddress(value = "siteOwnerEmailAddress"),
    Status(value = "status");

    companion object {
        /**
         * Same constants as entries, in declaration order.
         */
        val allCases = DataSourceSortOption.entries
    }
}
