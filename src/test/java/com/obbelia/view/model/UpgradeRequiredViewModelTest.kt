/*
 * Tests UpgradeRequiredViewModel against the stub server's API-level endpoint. The view model is
 * built from real parts: a Robolectric SQL database, the API-level and feature-flag repositories,
 * and a plain HTTP client. The test raises and then lowers the server's minimum level and reads
 * one value from isUpgradeRequired each time. A required upgrade is also published into the shared
 * state.
 */
package com.obbelia.view.model

import app.core.ConfigInterface
import app.core.answering
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.common.Database
import common.api.service.FeatureFlagService
import common.featureflag.FeatureFlagManager
import common.repository.ApiLevelRepository
import common.repository.FeatureFlagRepository
import common.restApi.HttpClientEngine
import common.restApi.SimpleClient
import common.restApi.log.EventLoggerInterface
import common.upgraderequired.UpgradeRequiredManager
import crossplatform.cache.CacheDatabaseDriverFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import com.obbelia.repository.UpgradeRequiredRepository as SharedUpgradeState
import common.repository.UpgradeRequiredRepository as StoredUpgradeState

@RunWith(RobolectricTestRunner::class)
class UpgradeRequiredViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun anUpgradeIsRequiredExactlyWhileTheApiLevelEndpointAnswers426() = runBlocking {
        // Points the app at the stub server before any client is built below; stopServer clears
        // the property again.
        System.setProperty("solarapp.serverUrl", server.baseUrl)
        val database = Database(CacheDatabaseDriverFactory(RuntimeEnvironment.getApplication()).createDriver())
        val apiLevel = ApiLevelRepository(database)
        // The logger overrides nothing, so the interface's default methods are used.
        val client = SimpleClient(apiLevel, object : EventLoggerInterface {}, HttpClientEngine(), Config.restApiUrl)
        // The stored state from the database feeds both the feature-flag manager and the upgrade
        // manager.
        val stored = StoredUpgradeState(database)
        val shared = SharedUpgradeState()
        val viewModel = UpgradeRequiredViewModel(
            answering(ConfigInterface::class.java, "getDelayCheckIsUpgradeRequired" to 0L),
            FeatureFlagManager(FeatureFlagRepository(database, FeatureFlagService(client, Config.urlApiLevel)), stored, apiLevel),
            UpgradeRequiredManager(stored),
            shared,
        )

        server.minimumApiLevel = 4
        // first() takes only the first emitted value of the flow.
        assertTrue(viewModel.isUpgradeRequired().first())
        // The same outcome must also reach the shared state.
        assertTrue(shared.isUpgradeRequired.value)

        server.minimumApiLevel = 3
        // Lowering the minimum clears the requirement on the next check.
        assertFalse(viewModel.isUpgradeRequired().first())
    }
}
