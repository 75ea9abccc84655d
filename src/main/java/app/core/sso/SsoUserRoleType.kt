package app.core.sso

enum class SsoUserRoleType(val value: String) {
    END_USER("end_user"),
    WITHOUT_ROLE("without_role"),
    ADMINISTRATOR("administrator"),
    BUYER("BUYER"),
    PLANNER("planner"),
    INSTALLER("installer"),
    QUATEFEN_SERVICE("quatefen_service"),
    QUATEFEN_ADMIN("quatefen_admin");

    companion object {
        fun fromValue(value: String?): SsoUserRoleType? {
            // Both the input and the stored values are lowercased before comparing. Null or
            // unmatched input returns null.
            return entries.firstOrNull { it.value.lowercase() == value?.lowercase() }
        }
    }
}
