/*
 * Exercises the cache database built by CacheDatabaseDriverFactory on the Robolectric application
 * context. One test writes and reads a main key code through MainKeyCodeRepository. The other
 * hand-writes a version 6 unlockCode table and expects opening the database to replace it with the
 * current schema.
 */
package crossplatform.cache

import com.quatefen.solarapp.common.Database
import common.code.SerialMainKeyCode
import common.code.UnlockCode
import common.repository.MainKeyCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun database() = Database(CacheDatabaseDriverFactory(context).createDriver())

    @Test
    fun mainKeyCodeStoredThroughTheRepositoryIsReadBack() {
        val repository = MainKeyCodeRepository(database())

        assertTrue(repository.create("user-1", "123", "abc"))

        assertEquals(SerialMainKeyCode("123", "abc"), repository.getByUserIdAndSerialNumber("user-1", "123"))
        assertEquals(listOf(SerialMainKeyCode("sn123", "mkabc")), repository.getByUserId("user-1"))
    }

    @Test
    fun upgradeFromVersion6ReplacesTheOldUnlockCodeTable() {
        // Creates cache.db directly with the old table and version 6 before the driver opens it,
        // so the driver finds an older file to upgrade.
        context.openOrCreateDatabase("cache.db", 0, null).use { db ->
            db.execSQL("CREATE TABLE unlockCode (userId TEXT NOT NULL, code TEXT, isUsed INTEGER DEFAULT 0, createdAt INTEGER NOT NULL)")
            db.execSQL("INSERT INTO unlockCode VALUES ('user-1', 'old', 0, 1)")
            db.version = 6
        }
        val queries = database().unlockCodeQueries
        val code = UnlockCode("user-1", "sn123/uc9", "option", "Battery", 4L, true, 2L)

        // Writing a row with the new columns only works if the old table was replaced.
        queries.unlockCodeUpdateValue(code)

        // Only the new row comes back, so the old row was not carried over.
        assertEquals(listOf(code), queries.unlockCodeGetValuesByUser("user-1").executeAsList())
    }
}
