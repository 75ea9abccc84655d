/*
 * Drives FeatureFlagRepository and FeatureFlagManager, sharing one cache Database built on the
 * Robolectric application. The first test answers the api-level URL with 426 and then 200 through
 * a MockEngine. It checks that the upgrade-required state follows the status. The second signs in
 * to a StubServer and asks for the Pro flag with different access tokens. The third saves a flag
 * and runs an update whose every request throws, then reads the flag again.
 */
package common.repository

import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.common.Database
import common.api.service.FeatureFlagService
import common.featureflag.FeatureFlagManager
import common.model.featureflag.FeatureFlag
import common.model.featureflag.FeatureFlagName
import common.restApi.HttpClientEngine
import common.restApi.SimpleClient
import common.restApi.log.EventLoggerInterface
import common.upgraderequired.UpgradeRequiredManager
import crossplatform.cache.CacheDatabaseDriverFactory
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class FeatureFlagRepositoryTest {

    /**
     * Every URL the first test's MockEngine is asked for is recorded here, in order.
     */
    private val requests = mutableListOf<String>()
    /**
     * The status is mutable, so the same engine can answer 426 and then 200 across the two
     * updates.
     */
    private var status = HttpStatusCode.OK
    /**
     * JUnit makes a new instance per test, so each test opens its own database.
     */
    private val database = Database(CacheDatabaseDriverFactory(RuntimeEnvironment.getApplication()).createDriver())

    @Before
    fun pointClientsAtALocalServer() {
        // The expected request URLs in the first test begin with this address.
        System.setProperty("solarapp.serverUrl", "http://localhost:8080")
    }

    @After
    fun clearServer() {
        System.clearProperty("solarapp.serverUrl")
    }

    @Test
    fun anUpgradeIsRequiredExactlyWhileTheApiLevelUrlAnswers426() = runBlocking {
        val apiLevelRepository = ApiLevelRepository(database)
        val simpleClient = SimpleClient(
            apiLevelRepository,
            object : EventLoggerInterface {},
            HttpClientEngine().apply {
                // Each request is answered with an empty body and whatever status is current at
                // that moment.
                engine = MockEngine { request -> requests += request.url.toString(); respond("", status) }
            },
            Config.restApiUrl,
        )
        val upgradeRequiredRepository = UpgradeRequiredRepository(database)
        val manager = FeatureFlagManager(
            FeatureFlagRepository(database, FeatureFlagService(simpleClient, Config.urlApiLevel)),
            upgradeRequiredRepository,
            apiLevelRepository,
        )

        status = HttpStatusCode.UpgradeRequired
        manager.update()
        // A fresh UpgradeRequiredManager reads the result, so the state is held in
        // upgradeRequiredRepository and not in the manager.
        assertTrue(UpgradeRequiredManager(upgradeRequiredRepository).isUpgradeRequired())

        status = HttpStatusCode.OK
        manager.update()
        assertFalse(UpgradeRequiredManager(upgradeRequiredRepository).isUpgradeRequired())
        // Exactly one api-level request is made per update.
        assertEquals(listOf("http://localhost:8080/api-level", "http://localhost:8080/api-level"), requests)
    }

    @Test
    fun proIsOfferedToInstallersButNotToEndUsersOrWithoutSignIn() = runBlocking {
        val server = StubServer().start()
        // This SimpleClient uses the default HttpClientEngine, so its requests reach the
        // StubServer started above.
        val repository = FeatureFlagRepository(database, FeatureFlagService(SimpleClient(ApiLevelRepository(database), object : EventLoggerInterface {}, HttpClientEngine(), Config.restApiUrl), Config.urlApiLevel))
        // The !! makes a missing Pro flag fail the test instead of counting as false.
        fun pro(token: String?) = runBlocking { repository.getFeatureFlag(FeatureFlagName.Pro, token)!!.value }
        assertTrue(pro(server.signIn("installer@example.com", "installer-secret").accessToken))
        assertFalse(pro(server.signIn("owner@example.com", "owner-secret").accessToken))
        assertFalse(pro(null))
        server.stop()
    }

    @Test
    fun storedFlagsAreSavedAndOutliveAnUpdateThatFindsNoServer() = runBlocking {
        val client = SimpleClient(ApiLevelRepository(database), object : EventLoggerInterface {},
            HttpClientEngine().apply { engine = MockEngine { throw IOException("offline") } }, Config.restApiUrl)
        val repository = FeatureFlagRepository(database, FeatureFlagService(client, Config.urlApiLevel))
        // setFeatureFlags reports the save as true.
        assertTrue(repository.setFeatureFlags(listOf(FeatureFlag(FeatureFlagName.Feature1.value, true))))

        FeatureFlagManager(repository, UpgradeRequiredRepository(database), ApiLevelRepository(database)).update()
        // The flag saved before the update is still true afterwards.
        assertEquals(true, repository.getFeatureFlag(FeatureFlagName.Feature1)?.value)
    }
}
