/*
 * Maps each user role to its display string resource; the exhaustive when requires a mapping for
 * every role.
 */
package com.quatefen.solarapp.plant_users.extensions

import com.quatefen.solarapp.plant_users.R

import common.userPermissions.model.UserRole

fun UserRole.getStringId() = when(this) {
    UserRole.ADMIN -> R.string.user_role_admin
    UserRole.OWNER -> R.string.user_role_owner
    UserRole.VIEWER -> R.string.user_role_viewer
}
