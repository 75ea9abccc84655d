/*
 * Aggregates battery readings by summing cycles, power and state of charge over all batteries,
 * each computed once on first use.
 */
package common.liveData.model

data class StateOfCharge(val batteries: List<BatteryData>) {
    val isNotEmpty: Boolean by lazy {
        batteries.isNotEmpty()
    }

    val totalBatteryCycles: Int by lazy {
        batteries.sumBy {
            it.batteryCycles
        }
    }

    val totalBatteryPower: Int by lazy {
        batteries.sumBy {
            it.batteryPower
        }
    }

    /**
     * A plain sum, not an average: two batteries at 50 give 100.
     */
    val totalBatteryStateOfCharge: Int by lazy {
        batteries.sumBy {
            it.batteryStateOfCharge
        }
    }
}
