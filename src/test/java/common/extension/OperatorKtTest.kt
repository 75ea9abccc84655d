/*
 * Checks that minusList and plusList combine two DataTime series point by point on matching
 * timestamps, and that a point only the other series has comes out negated by minusList.
 */
package common.extension

import common.date.DateTime
import common.model.api.DataTime
import org.junit.Assert.assertEquals
import org.junit.Test

class OperatorKtTest {

    private fun at(hour: Long, vararg values: Double) = values.map { DataTime(it, DateTime(hour * 3_600_000)) }

    @Test
    fun seriesAreSubtractedAndAddedPerTimestamp() {
        val base = at(1, 5.0) + at(2, 4.0)
        val other = at(1, 2.0) + at(3, 3.0)

        assertEquals(at(1, 3.0) + at(2, 4.0) + at(3, -3.0), base.minusList(other))
        assertEquals(at(1, 7.0) + at(2, 4.0) + at(3, 3.0), base.plusList(other))
    }
}
