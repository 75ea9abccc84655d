/*
 * Returns a changed copy of a list while the receiver list stays unmodified.
 */
package common.extension

inline fun <T> List<T>.copy(mutatorBlock: MutableList<T>.() -> Unit): List<T> = toMutableList().apply(mutatorBlock)
