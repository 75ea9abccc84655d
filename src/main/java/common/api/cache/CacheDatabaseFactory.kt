/*
 * Builds the SQLDelight-generated Database on top of the given SqlDriver.
 */
package common.api.cache

import com.quatefen.solarapp.common.Database
import com.squareup.sqldelight.db.SqlDriver

class CacheDatabaseFactory(private val sqlDriver: SqlDriver) {

  fun create(): Database {
    return Database.invoke(sqlDriver)
  }
}
