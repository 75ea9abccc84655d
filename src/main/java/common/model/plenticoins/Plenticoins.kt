/*
 * Wraps a single nullable count, which defaults to 0 rather than null.
 */
package common.model.plenticoins

data class Plenticoins(
    val value: Int? = 0
)
