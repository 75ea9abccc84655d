/*
 * Builds the app's Room database in memory for each test instance and checks that inserting the
 * same user and news pair twice leaves one row.
 */
package com.quatefen.solarapp.android.db

import androidx.room.Room
import com.quatefen.solarapp.android.db.entities.UserReadNewsEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Room database in memory: a news item marked read twice is stored once per user. */
@RunWith(RobolectricTestRunner::class)
class DbTest {

    /**
     * Main-thread queries are allowed because the test calls the DAO directly on its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun readNewsAreKeptOncePerUser() {
        val dao = db.userReadNewsDao()
        dao.insert(listOf(UserReadNewsEntity(userId = "u1", newsId = 7), UserReadNewsEntity(userId = "u2", newsId = 7)))
        // The pair u1 and 7 is inserted again here, yet the first assertion expects it only once.
        dao.insert(listOf(UserReadNewsEntity(userId = "u1", newsId = 7), UserReadNewsEntity(userId = "u1", newsId = 8)))

        // Sorted because the read order of the ids is not part of the check.
        assertEquals(listOf(7, 8), dao.getReadNews("u1").sorted())
        assertEquals(listOf(7), dao.getReadNews("u2"))
    }
}
