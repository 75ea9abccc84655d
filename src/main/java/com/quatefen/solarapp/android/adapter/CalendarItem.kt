/*
 * Holds one calendar cell: its date, label, colour resource and clickability.
 */
package com.quatefen.solarapp.android.adapter

import org.joda.time.LocalDate

data class CalendarItem(val date: LocalDate, val text: String, val color: Int, val isClickable: Boolean)
