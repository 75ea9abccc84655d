/*
 * A closed set of two sort directions, each carrying its uppercase string key.
 */
package common.restApi

sealed class SortOperand(val key: String) {
    data object Asc: SortOperand("ASC")
    data object Desc: SortOperand("DESC")
}
