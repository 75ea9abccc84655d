/*
 * Settings state that carries an error message, which toString also prints.
 */
package common.plenticore

class StateError(val errorMessage: String) : SettingsState() {
    override fun toString(): String = "StateError($errorMessage)"
}
