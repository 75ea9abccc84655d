/*
 * Checks what Logger writes to the Android log as captured by Robolectric's ShadowLog. A Throwable
 * is logged at error level under its simple class name, with its message and the same throwable
 * object. The tag-based calls write at debug, info, warn and error level, and a null message is
 * written as an empty string.
 */
package logger

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggerTest {

    @Test
    fun aThrowableIsLoggedAsAnErrorUnderItsClassName() {
        val failure = IllegalStateException("no plant")

        Logger.instance.error(failure)

        val entry = ShadowLog.getLogsForTag("IllegalStateException").single()
        assertEquals(Log.ERROR, entry.type)
        assertEquals("no plant", entry.msg)
        assertSame(failure, entry.throwable)
    }

    @Test
    fun eachShapeWritesAtItsLevelAndANullMessageAsEmpty() {
        Logger.log("Tag", "debug")
        Logger.info("Tag", null)
        Logger.warning("Tag", "warn")
        Logger.logger.error("Tag", "failed")

        assertEquals(
            listOf(Log.DEBUG to "debug", Log.INFO to "", Log.WARN to "warn", Log.ERROR to "failed"),
            ShadowLog.getLogsForTag("Tag").map { it.type to it.msg }
        )
    }
}
