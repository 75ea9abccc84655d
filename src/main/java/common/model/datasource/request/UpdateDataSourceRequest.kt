/*
 * Carries the id and an optional new name for updating a data source.
 */
package common.model.datasource.request

data class UpdateDataSourceRequest(
    val id: Long,
    val name: String?
)
