/*
 * Models a toolbar event: a menu tap, or a tap on a right-side button.
 */
package app.core.toolbar.model

sealed class ToolbarAction {
    object Menu : ToolbarAction()
    data class RightAction(val button: ToolbarButton) : ToolbarAction()
}
