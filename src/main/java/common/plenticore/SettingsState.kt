/*
 * Sealed root of settings states; subclasses must share its package and module.
 */
package common.plenticore

sealed class SettingsState {

}
