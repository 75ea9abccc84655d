/*
 * Serializable record pairing a data source id with a nullable timestamp.
 */
package common.model.datasource

import common.date.DateTime
import java.io.Serializable

data class DataSourceLogEntry(
    val dataSourceId: Long,
    val timestamp: DateTime?
) : Serializable
