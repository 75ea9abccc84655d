/*
 * Wraps a nullable choice so that "nothing selected" can still be emitted through RxJava.
 */
package com.quatefen.solarapp.android.widget.simulation

data class SimulationSelection<T>(val selection: T?)
