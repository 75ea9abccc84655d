/*
 * Does the same conversion for device metadata: each public function maps a nullable list of a
 * generated GraphQL metadata type into Metadata, returns an empty list for null and keeps element
 * order.
 */
package common.model.metadata.mappers

import common.GetSiteDetailsQuery
import common.ManageDataSourceMutation
import common.UpdateDataSourceMutation
import common.model.metadata.Metadata

object DeviceMetadataMapper {

    /**
     * These numbered generated types differ from the ones the data-source mapper takes, so handing
     * either mapper the other's list fails to compile.
     */
    fun mapManageDataSourceMutation(from: List<ManageDataSourceMutation.Metadatum2>?): List<Metadata> =
        from?.map { map(it) } ?: emptyList()

    private fun map(from: ManageDataSourceMutation.Metadatum2): Metadata {
        return Metadata(from.id, from.key, from.value)
    }

    fun mapGetSiteDetailsQuery(from: List<GetSiteDetailsQuery.Metadatum2>?): List<Metadata> =
        from?.map { map(it) } ?: emptyList()

    private fun map(from: GetSiteDetailsQuery.Metadatum2): Metadata {
        return Metadata(from.id, from.key, from.value)
    }

    fun mapUpdateDataSourceMutation(from: List<UpdateDataSourceMutation.Metadatum1>?): List<Metadata> =
        from?.map { map(it) } ?: emptyList()

    private fun map(from: UpdateDataSourceMutation.Metadatum1): Metadata {
        return Metadata(from.id, from.key, from.value)
    }
}
