/*
 * Holds the inverter choice, the battery choice and the advanced flag in BehaviorSubjects. Each
 * one is exposed both as a current value and as a stream. setAdvanced clears the choices before it
 * changes the flag.
 */
package com.quatefen.solarapp.android.widget.simulation

import common.model.Battery
import common.model.SimulationInverter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class SimulationSingleton {

    /**
     * Starts with an empty selection, so a new subscriber always receives a value.
     */
    private val _selectedInverter = BehaviorSubject.createDefault(SimulationSelection<SimulationInverter>(null))
    private val _selectedBattery = BehaviorSubject.createDefault(SimulationSelection<Battery>(null))
    private val _advancedMode = BehaviorSubject.createDefault(false)

    /**
     * Emits as soon as something subscribes, first Pair(null, null), then again whenever either
     * choice changes. Its output is not moved to the main thread.
     */
    val result: Observable<Pair<SimulationInverter?, Battery?>> = Observable.combineLatest(
        _selectedInverter,
        _selectedBattery
    ) { inverter, battery ->
        Pair(inverter.selection, battery.selection)
    }

    val selectedBattery: Battery?
        get() = _selectedBattery.value?.selection
    val selectedInverter: SimulationInverter?
        get() = _selectedInverter.value?.selection

    val selectedBatteryChanges: Observable<SimulationSelection<Battery>>
        get() = _selectedBattery.hide().observeOn(AndroidSchedulers.mainThread())
    val selectedInverterChanges: Observable<SimulationSelection<SimulationInverter>>
        get() = _selectedInverter.hide().observeOn(AndroidSchedulers.mainThread())

    fun clear() {
        // The inverter choice is reset only in advanced mode.
        if (isAdvanced()) {
            selectInverter(null)
        }
        selectBattery(null)
    }
    val advancedMode: Observable<Boolean>
        get() = _advancedMode.hide()

    /**
     * Basic mode needs only a battery; advanced mode needs both choices.
     */
    fun hasSelection(): Boolean {
        return if (isAdvanced()) {
            selectedInverter != null && selectedBattery != null
        } else {
            selectedBattery != null
        }
    }
    fun isAdvanced() = _advancedMode.value ?: false
    fun selectBattery(battery: Battery?) {
        _selectedBattery.onNext(SimulationSelection(battery))
    }
    fun selectInverter(inverter: SimulationInverter?) {
        _selectedInverter.onNext(SimulationSelection(inverter))
    }
    fun setAdvanced(advanced: Boolean) {
        // Runs under the old mode. Leaving advanced mode clears both choices, while entering it
        // clears only the battery.
        clear()
        _advancedMode.onNext(advanced)
    }
}
