/*
 * Permission states: Initial before any result, then one case per action, each carrying a boolean
 * flag.
 */
package app.core.state

sealed class PermissionUiState {
    data object Initial : PermissionUiState()

    data class CanDelete(val canCreate: Boolean) : PermissionUiState()
    data class CanCreate(val canCreate: Boolean) : PermissionUiState()
    data class CanUpdate(val canCreate: Boolean) : PermissionUiState()
}
