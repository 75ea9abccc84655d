/*
 * Lists what the toolbar's right slot can show; NONE means no button.
 */
package app.core.toolbar.model

enum class ToolbarButton {
    NONE, REFRESH, SHARE
}
