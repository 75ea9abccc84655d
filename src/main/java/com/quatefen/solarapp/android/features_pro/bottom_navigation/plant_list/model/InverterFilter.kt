/*
 * Defines the inverter filter choices: All, which leaves the list as it is, or one InverterType
 * whose powerId Filter.filter looks for in each plant's invertersPowerIds. Both variants implement
 * TextItem so a picker can show them. All reads a string resource, while InverterType returns its
 * stored name unchanged. The companion list supplies the selectable InverterType entries.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model

import android.content.Context
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.TextItem

/**
 * Because the class is sealed, the when in Filter.filter covers every case with just the All and
 * InverterType branches and needs no else.
 */
sealed class InverterFilter : TextItem {
    /**
     * A singleton with no powerId; Filter.filter skips inverter filtering when it is selected.
     */
    object All : InverterFilter(), TextItem {
        override fun getText(context: Context) = context.getString(R.string.all)
    }

    /**
     * As a data class, equality and hashing cover both name and powerId, so entries that share a
     * name but differ in powerId stay distinct.
     */
    data class InverterType(val name: String, val powerId: Int) : InverterFilter(), TextItem {
        /**
         * Returns the name string as is, with no resource lookup, so it is not localized.
         */
        override fun getText(context: Context) = name
    }

    companion object {
        /**
         * Holds only InverterType entries, so All is not part of this list. Several display names
         * occur more than once with different power ids, so a choice made by name alone would be
         * ambiguous; Filter.filter matches on powerId only. The entries are not in powerId order.
         */
        val filters: List<InverterType> = listOf(
            InverterType("PIKO 1.5 MP (Steca)", 1520),
            InverterType("PIKO 1.5-1 MP plus (Steca)", 1524),
            InverterType("PIKO 2.0 MP (Steca)", 2020),
            InverterType("PIKO 2.0-1 MP plus (Steca)", 2024),
            InverterType("PIKO 2.5 MP (Steca)", 2520),
            InverterType("PIKO 2.5-1 MP plus (Steca)", 2524),
            InverterType("PIKO 3.0 (Alte Serie)", 3000),
            InverterType("PIKO 3.0 (Future)", 3001),
            InverterType("PIKO 3.0 BGA (Future)", 3002),
            InverterType("PIKO 3.0 MP (Steca)", 3020),
            InverterType("PIKO 3.0-1 MP plus (Steca)", 3024),
            InverterType("PIKO 3.0-2 MP plus (Steca)", 3025),
            InverterType("PIKO 3.6 (Alte Serie)", 3600),
            InverterType("PIKO 3.6 MP (Steca)", 3620),
            InverterType("PIKO 3.6-2 MP plus (Steca)", 3624),
            InverterType("PIKO 4.2 (Alte Serie)", 4200),
            InverterType("PIKO 4.2 (Future)", 4201),
            InverterType("PIKO 4.2 MP (Steca)", 4220),
            InverterType("PIKO IQ 4.2 (Hybrid)", 4232),
            InverterType("PLENTICORE plus 4.2  (Hybrid)", 4233),
            InverterType("PIKO 4.6 (Future)", 4600),
            InverterType("PIKO 4.6-2 MP plus (Steca)", 4624),
            InverterType("PIKO 5.5 (Alte Serie)", 5500),
            InverterType("PIKO 5.5 (Future)", 5501),
            InverterType("PIKO 5.5 10A (Alte Serie)", 5510),
            InverterType("PIKO IQ 5.5 (Hybrid)", 5532),
            InverterType("PLENTICORE plus 5.5 (Hybrid)", 5533),
            InverterType("PLENTICORE plus 5.5 DEV (Hybrid)", 5530),
            InverterType("PIKO BA 6.0 (Alte Serie)", 6000),
            InverterType("PIKO 7.0 (Future)", 7001),
            InverterType("PIKO IQ 7.0 (Hybrid)", 7032),
            InverterType("PLENTICORE plus 7.0 (Hybrid)", 7033),
            InverterType("PIKO BA 8.0 (Alte Serie)", 8000),
            InverterType("PIKO 8.3 (Future)", 8301),
            InverterType("PIKO 8.5 (Future)", 8500),
            InverterType("PIKO IQ 8.5 (Hybrid)", 8532),
            InverterType("PLENTICORE plus 8.5 (Hybrid)", 8533),
            InverterType("PIKO BA 10 (Alte Serie)", 10000),
            InverterType("PIKO 10 (Future)", 10001),
            InverterType("PIKO 10 (Future)", 10010),
            InverterType("PIKO BA 10 ESB (Alte Serie)", 10002),
            InverterType("PIKO IQ 10 (Hybrid)", 10032),
            InverterType("PLENTICORE plus 10 (Hybrid)", 10033),
            InverterType("PLENTICORE plus 10 DEV (Hybrid)", 10030),
            InverterType("PIKO 10.1 (Alte Serie)", 10100),
            InverterType("PIKO 12 (Future)", 12000),
            InverterType("PIKO 12 (Future)", 12010),
            InverterType("PIKO 15 (Future)", 15000),
            InverterType("PIKO 15 (Future)", 15010),
            InverterType("PIKO 17 (Future)", 17000),
            InverterType("PIKO 17 (Future)", 17010),
            InverterType("PIKO 20 (Future)", 20000),
            InverterType("PIKO 20 (Future)", 20010),
            InverterType("PIKO 20 EPC (Future)", 20001),
            InverterType("PIKO 36 EPC (Future)", 36000),
            InverterType("PIKO 36 EPC (Future)", 36001),
            InverterType("PIKO 36 EPC (Future)", 36010),
            InverterType("PIKO 100 (ZWR)", 100000),
            InverterType("QUATEFEN Smart Energy Meter", 99001)
        )
    }
}
