/*
 * Settings state that carries applied option codes; toString prints the name StateOK.
 */
package common.plenticore

class StateOk(val appliedOptionCodes: Int) : SettingsState() {
    override fun toString(): String = "StateOK($appliedOptionCodes)"
}
