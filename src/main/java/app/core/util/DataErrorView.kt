/*
 * Lets a receiver be handed a DataError to display.
 */
package app.core.util

interface DataErrorView {

    fun showError(dataError: DataError)
}
