/*
 * Checks that DataSourceExportViewModel refuses an export whose start lies after its end. The data
 * source is fetched from the StubServer through DataSourceRepository and passed to the view model
 * under the arg_data_source_item key of a SavedStateHandle. Events are collected from before the
 * request onward, and the server's sentMails list must stay empty.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.core.datasource.model.DataSourceItem
import common.date.DateTime
import common.repository.DataSourceRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.device.client.DeviceClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The export by e-mail: a reversed date range asks the server for nothing (TabsTest sends one). */
@RunWith(RobolectricTestRunner::class)
class DataSourceExportViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun aReversedRangeIsRefusedWithoutARequest() {
        val repository = DataSourceRepository(
            DeviceClient(signedInClient(server, "owner@example.com", "owner-secret")),
            signedInApi(server, "owner@example.com", "owner-secret"),
        )
        // The source details are fetched once, up front, so that the view model can be built with
        // a real DataSourceItem.
        val source = runBlocking { repository.getDataSourceDetails(1L) }
        val viewModel = DataSourceExportViewModel(
            repository, SavedStateHandle(mapOf("arg_data_source_item" to DataSourceItem(source, 1))),
        )
        val events = mutableListOf<DataSourceExportEvent>()
        // With Dispatchers.Unconfined, collection starts at once on this thread, so an event sent
        // during onRequestDataExport is caught.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.event.collect { events += it } }
        val from = DateTime(1_700_000_000_000)

        // The start is from plus 86_400_000 ms, which is 1_700_086_400_000 against an end of
        // 1_700_000_000_000. The range is therefore one day reversed.
        viewModel.onRequestDataExport(DateTime(from.timestamp + 86_400_000), from)
        // Idling the main looper runs any work the view model posted before the assertions read
        // events and mails.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(DataSourceExportEvent.BadDateRangeSelected), events)
        assertEquals(emptyList<Pair<String, String>>(), server.data.sentMails)
    }
}
