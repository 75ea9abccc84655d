/*
 * Maps each UserRole to the string resource id of its label; with no else branch, every role must
 * be listed.
 */
package app.core.extension

import androidx.annotation.StringRes
import app.core.R
import common.userPermissions.model.UserRole

@StringRes
fun UserRole.getStringId(): Int =
    when (this) {
        UserRole.ADMIN -> R.string.user_role_admin
        UserRole.VIEWER -> R.string.user_role_viewer
        UserRole.OWNER -> R.string.user_role_owner
    }
