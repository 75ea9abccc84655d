/*
 * Tests the Joda LocalDate checks isToday, isThisMonth and isThisYear, and the splitting of a
 * device id string into QuatefenDeviceId.
 */
package app.core.extension

import common.model.metadata.DataSourceMetadataType.QuatefenDeviceId
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateAndIdExtensionsTest {

    @Test
    fun datesCompareYearMonthAndDay() {
        val today = LocalDate()
        assertTrue(today.isToday() && today.isThisMonth() && today.isThisYear())
        // Each check must fail once the date is shifted by a coarser unit: a month ahead is not
        // today, and a year away is not this month or this year.
        assertFalse(today.plusMonths(1).isToday())
        assertFalse(today.plusYears(1).isThisMonth())
        assertFalse(today.minusYears(1).isThisYear())
    }

    @Test
    fun deviceIdSplitsArticleAndSerialNumber() {
        assertEquals(QuatefenDeviceId("1001", "SN9"), "1001 SN9".toQuatefenDeviceId())
        // Without a space, the whole string becomes the article number and the serial number stays
        // empty.
        assertEquals(QuatefenDeviceId("1001", ""), "1001".toQuatefenDeviceId())
    }
}
