/*
 * Converts a permission string by delegating entirely to PermissionType.fromValue, which may yield
 * null.
 */
package common.model.plant.mappers

import common.model.plant.PermissionType

object PermissionTypeMapper {

    fun map(from: String): PermissionType? {
        return PermissionType.fromValue(from)
    }
}
