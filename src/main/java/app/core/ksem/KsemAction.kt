/*
 * Models the states of a token operation; Unauthorized and Error carry an integer errorMessage.
 */
package app.core.ksem

sealed class KsemAction {
    object Created : KsemAction()
    object Loading : KsemAction()
    data class Unauthorized(val errorMessage: Int) : KsemAction()
    object Deleted : KsemAction()
    data class Error(val errorMessage: Int) : KsemAction()
    object Success : KsemAction()
}
