/*
 * Converts the most recent log entry from three query and mutation result types into the shared
 * DataSourceLogEntry model. Only the data source ID and the timestamp are carried over.
 */
package common.model.datasource.mappers

import common.GetSiteDetailsQuery
import common.ManageDataSourceMutation
import common.UpdateDataSourceMutation
import common.model.datasource.DataSourceLogEntry

object DataSourceLogEntryMapper {
    fun map(from : ManageDataSourceMutation.MostRecentDataSourceLogEntry?) : DataSourceLogEntry? {
        // A missing entry yields null rather than an empty model, so callers must handle its
        // absence.
        if(from == null) return null
        return DataSourceLogEntry(
            from.dataSourceId,
            from.timestamp
        )
    }
    fun map(from : UpdateDataSourceMutation.MostRecentDataSourceLogEntry?) : DataSourceLogEntry? {
        if(from == null) return null
        return DataSourceLogEntry(
            from.dataSourceId,
            from.timestamp
        )
    }
    fun map(from : GetSiteDetailsQuery.MostRecentDataSourceLogEntry?) : DataSourceLogEntry? {
        if(from == null) return null
        return DataSourceLogEntry(
            from.dataSourceId,
            from.timestamp
        )
    }
}
