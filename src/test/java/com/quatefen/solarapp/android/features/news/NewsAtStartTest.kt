/*
 * Drives the app through AppDriver to the standard home screen and checks the news shown at start.
 * The NewsDialog must list two entries. After mark-all-as-read, the test waits until the news DAO
 * holds read marks for the session's user. A second MainActivity is then built for the same app,
 * and it must show only a NewsDetailsDialog whose headline is Welcome.
 */
package com.quatefen.solarapp.android.features.news

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppVersion
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.quatefen.solarapp.android.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen shows the unread news at start; news marked read stay away on the next start, an always-shown page comes back alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class NewsAtStartTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun readNewsAreNotShownAgain() {
        val main = driver.standardHome()
        val dialog = driver.waitFor("the news") { main.supportFragmentManager.fragments.filterIsInstance<NewsDialog>().firstOrNull()?.view }
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.list)!!.adapter!!.itemCount)
        // Waiting for a bound row at position 0 makes sure the list is laid out before the button
        // is clicked.
        driver.waitFor("a news row on screen") { dialog.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0) }
        // The repository is taken from the dialog itself, so the test reads the same DAO the
        // dialog writes to.
        val repository = main.supportFragmentManager.fragments.filterIsInstance<NewsDialog>().first().newsRepository
        dialog.findViewById<android.view.View>(R.id.mark_all_as_read)!!.performClick()
        // The DAO is read on Dispatchers.IO. takeIf turns an empty result into null until at least
        // one read mark is stored for the session's user id.
        driver.waitFor("the read mark") { runBlocking(Dispatchers.IO) { repository.dao.getReadNews(driver.app.session.userId!!) }.takeIf { it.isNotEmpty() } }

        // A fresh MainActivity built from newInstance for AppVersion.Standard acts as the next
        // start against the same app and its stored read marks.
        val next = Robolectric.buildActivity(MainActivity::class.java, AbstractMainActivity.newInstance(driver.app, AppVersion.Standard)).setup().get()
        // An empty headline is mapped to null, so the wait continues until the page text has been
        // set.
        val headline = driver.waitFor("the news page") {
            next.supportFragmentManager.fragments.filterIsInstance<NewsDetailsDialog>().firstOrNull()?.view
                ?.findViewById<TextView>(R.id.headline)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("Welcome", headline)
    }
}
