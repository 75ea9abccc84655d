/*
 * Two app versions; change() toggles Standard and Pro.
 */
package app.core

enum class AppVersion {
    Standard,
    Pro;

    fun change(): AppVersion {
        return when(this) {
            Standard -> Pro
            Pro -> Standard
        }
    }
}
