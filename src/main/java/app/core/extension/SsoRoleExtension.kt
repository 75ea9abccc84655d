/*
 * Resolves a localized display name for each SSO user role. The when has no else branch, so every
 * SsoUserRoleType constant needs a string here.
 */
package app.core.extension

import android.content.Context
import app.core.R
import app.core.sso.SsoUserRoleType

fun SsoUserRoleType.getTranslation(context: Context): String {
    return context.getString(
        when (this) {
            SsoUserRoleType.END_USER -> R.string.role_end_user
            SsoUserRoleType.WITHOUT_ROLE -> R.string.role_without_role
            SsoUserRoleType.ADMINISTRATOR -> R.string.role_administrator
            SsoUserRoleType.BUYER -> R.string.role_buyer
            SsoUserRoleType.PLANNER -> R.string.role_planner
            // INSTALLER is shown with the technician label; QUATEFEN_SERVICE and QUATEFEN_ADMIN
            // use the service and admin labels.
            SsoUserRoleType.INSTALLER -> R.string.role_technician
            SsoUserRoleType.QUATEFEN_SERVICE -> R.string.role_service
            SsoUserRoleType.QUATEFEN_ADMIN -> R.string.role_admin
        },
    )
}
