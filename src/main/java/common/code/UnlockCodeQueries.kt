/*
 * Declares SQLDelight database operations for UnlockCode rows: delete all, by serial number or by
 * user; read by serial number, by user or by both; write one row. Each read has a plain form
 * returning UnlockCode and a generic form passing a row's seven columns to a mapper. As a
 * Transacter, calls can run inside one transaction.
 */
package common.code

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface UnlockCodeQueries : Transacter {
    public fun unlockCodeDelete()

    public fun unlockCodeDeleteByDeviceId(serialNumber: String)

    public fun unlockCodeDeleteByUserId(userId: String)

    public fun unlockCodeGetValuesByDeviceId(serialNumber: String): Query<UnlockCode>

    /**
     * Mapper parameters follow UnlockCode's constructor order and types, so passing ::UnlockCode
     * gives the same shape as the plain overload.
     */
    public fun <T : Any> unlockCodeGetValuesByDeviceId(
        serialNumber: String,
        mapper: (
            userId: String,
            code: String?,
            type: String?,
            type_name: String?,
            smart_function_number: Long?,
            isUsed: Boolean?,
            createdAt: Long,
        ) -> T,
    ): Query<T>

    public fun unlockCodeGetValuesByUser(userId: String): Query<UnlockCode>

    public fun <T : Any> unlockCodeGetValuesByUser(
        userId: String,
        mapper: (
            userId: String,
            code: String?,
            type: String?,
            type_name: String?,
            smart_function_number: Long?,
            isUsed: Boolean?,
            createdAt: Long,
        ) -> T,
    ): Query<T>

    /**
     * Here the device argument is named deviceId, while the lookup by device alone names it
     * serialNumber.
     */
    public fun unlockCodeGetValuesByUserAndSerialNumber(userId: String, deviceId: String): Query<UnlockCode>

    public fun <T : Any> unlockCodeGetValuesByUserAndSerialNumber(
        userId: String,
        deviceId: String,
        mapper: (
            userId: String,
            code: String?,
            type: String?,
            type_name: String?,
            smart_function_number: Long?,
            isUsed: Boolean?,
            createdAt: Long,
        ) -> T,
    ): Query<T>

    public fun unlockCodeUpdateValue(unlockCode: UnlockCode)
}
