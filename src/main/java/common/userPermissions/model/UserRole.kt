package common.userPermissions.model

/**
 * Role of a user, derived from the admin and owner flags:
 * - OWNER  → owner flag set (takes precedence over the admin flag)
 * - ADMIN  → admin flag set, owner flag not set
 * - VIEWER → neither flag set
 */
enum class UserRole {
    VIEWER, ADMIN, OWNER;

    companion object {
        /**
         * Listed in declaration order, VIEWER then ADMIN then OWNER, so any reordering of the
         * constants also changes this list.
         */
        val allCases: List<UserRole> = entries

        /**
         * Convert boolean flags to a UserRole.
         *
         * @param isAdmin `true` if the user has admin rights.
         * @param isOwner `true` if the user is the owner.
         */
        fun fromFlags(isAdmin: Boolean, isOwner: Boolean = false): UserRole = when {
            // The owner check must stay ahead of the admin check, because a user with both flags
            // set counts as OWNER.
            isOwner -> OWNER
            isAdmin -> ADMIN
            else -> VIEWER
        }
    }
}
