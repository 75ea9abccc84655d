/*
 * Finds an enum constant by exact name; null or unknown names give default.
 */
package common.util

inline fun <reified T : Enum<T>> enumValueOrDefault(name: String?, default: T) =
    enumValues<T>()
        .find { it.name == name } ?: default
