/*
 * Yields value for true and null for false, for example false.then(5) is null.
 */
package app.core.extension

fun <T> Boolean.then(value: T): T? {
    if(this) return value
    return null
}
