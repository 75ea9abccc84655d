/*
 * Small generic helpers that combine lists element by element, name an object by its class, and
 * sum negated values.
 */
package common.extension

@Suppress("SpreadOperator")
fun <T> zip(vararg lists: List<T>) =
    zip(lists = *lists, transform = { it })

@Suppress("SpreadOperator")
inline fun <T, V> zip(
    vararg lists: List<T>,
    transform: (List<T>) -> V
): List<V> =
    run {
        // The result is as long as the shortest list, so sizes 3 and 2 give 2 rows. With no lists,
        // the size is null and an empty list is returned.
        lists.minOfOrNull { it.size }
    }?.let { size ->
        val iterators = lists.map { it.iterator() }
        (0 until size).map { iterators.map { iterator -> iterator.next() }.let(transform) }
    } ?: listOf()

val Any.TAG
    inline get() = this::class.simpleName.toString()

inline fun <T> Iterable<T>.minusByDouble(selector: (T) -> Double): Double {
    var sum = 0.0
    for (element in this) {
        sum -= selector(element)
    }
    return sum
}
