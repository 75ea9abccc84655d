/*
 * Exercises NewsRepository with a Retrofit API from NetworkModule that points at the StubServer,
 * an in-memory Room Db and a Session holding user u1. getNews first returns ids 1 and 2. After
 * setNewsAsRead(2), the test polls the DAO until the mark is stored, then expects only the Welcome
 * entry. With the server stopped, getNews must return null.
 */
package com.quatefen.solarapp.android.features.news

import androidx.room.Room
import app.core.Session
import com.quatefen.solarapp.android.db.Db
import common.model.UserResponse
import common.user.Language
import injection.module.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** News through the app's news API against the stub backend: pages the user has read are left out. */
@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {

    private val server = StubServer().start()
    /**
     * allowMainThreadQueries lets the test thread read the DAO directly in the polling loop below.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db::class.java)
        .allowMainThreadQueries().build()
    /**
     * The id u1 is the key that read marks are stored under, which is the id the poll reads back.
     */
    private val session = Session(RuntimeEnvironment.getApplication()).apply {
        user = UserResponse("u1", "owner@example.com", "Olga", "Owner", "DE", Language.ENGLISH, false, true,
            null, null, null, null, null, null, null, null, null, null)
    }
    private val module = NetworkModule()
    private val repository = NewsRepository(
        module.provideQuatefenApi(module.provideRetrofitBuilder().baseUrl(server.baseUrl), OkHttpClient()),
        session, db.userReadNewsDao()
    )

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun readNewsAreLeftOut() = runBlocking {
        assertEquals(listOf(1, 2), repository.getNews()!!.map { it.id })

        repository.setNewsAsRead(2)
        // The loop waits for the read mark to be written before the second getNews, so that the
        // filter sees it.
        while (db.userReadNewsDao().getReadNews("u1").isEmpty()) Thread.sleep(20)

        assertEquals(listOf("Welcome"), repository.getNews()!!.map { it.headline })
        // Stopping the server first makes the third getNews fail to reach it, and the expected
        // result for that case is null.
        server.stop()
        assertNull(repository.getNews())
    }
}
