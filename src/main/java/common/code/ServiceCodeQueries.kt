/*
 * Declares SQLDelight database operations for ServiceCode rows: delete all, by user, or by user
 * and code; read a user's rows; write one row.
 */
package common.code

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface ServiceCodeQueries : Transacter {
    public fun serviceCodeDelete()

    public fun serviceCodeDeleteByUserId(userId: String)

    public fun serviceCodeDeleteByUserIdAndCode(userId: String, code: String?)

    public fun serviceCodeGetValuesByUser(userId: String): Query<ServiceCode>

    /**
     * Same lookup by user, but each row's columns go to the mapper instead of a ServiceCode.
     */
    public fun <T : Any> serviceCodeGetValuesByUser(
        userId: String,
        mapper: (userId: String, code: String?, createdAt: Long) -> T
    ): Query<T>

    public fun serviceCodeUpdateValue(code: ServiceCode)
}
