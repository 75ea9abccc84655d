/*
 * Declares the queries over Preferences rows, extending SQLDelight's Transacter so callers can
 * group these calls in one transaction. Each lookup comes in two forms: one takes a mapper that
 * receives the six columns and builds any non-null T, and the other returns Preferences objects
 * directly. Lookups return SQLDelight Query objects that callers execute or observe, while the
 * update and delete calls return nothing.
 */
package common.preferences

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PreferencesQueries : Transacter {
    /**
     * The mapper receives the columns positionally in the listed order, so a lambda must declare
     * them in that order.
     */
    fun <T : Any> preferencesValueByType(type: String?, mapper: (
        userId: String?,
        type: String?,
        key: String?,
        value_: String?,
        createdAt: Long,
        updatedAt: Long
    ) -> T): Query<T>

    fun preferencesValueByType(type: String?): Query<Preferences>

    fun <T : Any> preferencesValueByKey(key: String?, mapper: (
        userId: String?,
        type: String?,
        key: String?,
        value_: String?,
        createdAt: Long,
        updatedAt: Long
    ) -> T): Query<T>

    fun preferencesValueByKey(key: String?): Query<Preferences>

    /**
     * Filters on both user and type, unlike the single-column lookups above.
     */
    fun <T : Any> preferencesValueByUserAndType(
        userId: String?,
        type: String?,
        mapper: (
            userId: String?,
            type: String?,
            key: String?,
            value_: String?,
            createdAt: Long,
            updatedAt: Long
        ) -> T
    ): Query<T>

    fun preferencesValueByUserAndType(userId: String?, type: String?): Query<Preferences>

    fun <T : Any> preferencesValueByUserAndKey(
        userId: String?,
        key: String?,
        mapper: (
            userId: String?,
            type: String?,
            key: String?,
            value_: String?,
            createdAt: Long,
            updatedAt: Long
        ) -> T
    ): Query<T>

    fun preferencesValueByUserAndKey(userId: String?, key: String?): Query<Preferences>

    /**
     * Takes a whole Preferences object rather than separate column arguments.
     */
    fun preferencesUpdateValue(preferences: Preferences)
    fun preferencesDeleteByType(type: String?)
    fun preferencesDeleteByKey(key: String?)
    fun preferencesDeleteByUserId(userId: String?)
    fun preferencesDeleteByUserAndType(
        userId: String?,
        type: String?
    )
    /**
     * Takes no filter argument, unlike the other delete calls.
     */
    fun preferencesDelete()
}
