/*
 * Picks the toolbar title: the plant name, or a custom string resource that may itself be null.
 */
package app.core.toolbar.model

import app.core.util.StringResource

sealed class ToolbarStateTitle {
    object Plant : ToolbarStateTitle()
    data class CustomTitle(val customTitle: StringResource? = null) : ToolbarStateTitle()
}
