/*
 * Pairs a single Double energy value with the DateTime it belongs to.
 */
package common.model

import common.date.DateTime

data class EnergyResponse(val value: Double, val dateTime: DateTime)
