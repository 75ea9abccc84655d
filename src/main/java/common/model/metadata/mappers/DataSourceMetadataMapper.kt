/*
 * Turns the metadata lists of three generated GraphQL operations into the shared Metadata model,
 * copying id, key and value as they are. Each public function treats a null list as empty and
 * keeps element order, and Kotlin picks the private map overload by the element type.
 */
package common.model.metadata.mappers

import common.GetSiteDetailsQuery
import common.ManageDataSourceMutation
import common.UpdateDataSourceMutation
import common.model.metadata.Metadata

object DataSourceMetadataMapper {

    fun mapManageDataSourceMutation(from: List<ManageDataSourceMutation.Metadatum1>?): List<Metadata> =
        from?.map { map(it) } ?: emptyList()

    /**
     * Fields are passed by position, so they must stay in the order of Metadata's constructor.
     */
    private fun map(from: ManageDataSourceMutation.Metadatum1): Metadata {
        return Metadata(from.id, from.key, from.value)
    }

    fun mapGetSiteDetailsQuery(from: List<GetSiteDetailsQuery.Metadatum1>?): List<Metadata> =
        from?.map { map(it) } ?: emptyList()

    private fun map(from: GetSiteDetailsQuery.Metadatum1): Metadata {
        return Metadata(from.id, from.key, from.value)
    }

    fun mapUpdateDataSourceMutation(from: List<UpdateDataSourceMutation.Metadatum>?): List<Metadata> =
        from?.map { map(it) } ?: emptyList()

    private fun map(from: UpdateDataSourceMutation.Metadatum): Metadata {
        return Metadata(from.id, from.key, from.value)
    }
}
