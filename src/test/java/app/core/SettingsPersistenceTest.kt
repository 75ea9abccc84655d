/*
 * Checks under Robolectric that AppSettings and Session keep their values across instances. Each
 * test writes through one instance, builds a fresh one over the same application context, and
 * asserts what the fresh one reads. The tests also pin two rules: the maxPlantsResults cap and the
 * reset done by clear().
 */
package app.core

import com.google.gson.Gson
import common.model.UserResponse
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsPersistenceTest {

    /**
     * Every instance in these tests is built over this one application context. A fresh instance
     * reading earlier writes is what proves persistence.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** A config that answers only defaultPlantId, the one member AppSettings reads. */
    private fun config(defaultPlantId: String) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ConfigInterface::class.java)
    ) { _, method, _ ->
        check(method.name == "getDefaultPlantId") { method.name }
        defaultPlantId
    } as ConfigInterface

    @Test
    fun appSettingsSurviveANewInstanceAndKeepTheirRules() {
        AppSettings(context, config("")).apply {
            appVersion = AppVersion.Pro
            // 150 is deliberately above the limit. It reads back as 99 further down.
            maxPlantsResults = 150
            lastSelectedPlantId = "2"
            defaultPlantId = "3"
        }

        // A new instance with the same config must see every value written above.
        val reread = AppSettings(context, config(""))
        assertEquals(AppVersion.Pro, reread.appVersion)
        // The 150 written earlier comes back as 99, so the stored maxPlantsResults is capped.
        assertEquals(99, reread.maxPlantsResults)
        assertEquals("2", reread.lastSelectedPlantId)
        assertEquals("3", reread.defaultPlantId)
        // A default plant in the build config wins over the stored one
        assertEquals("1", AppSettings(context, config("1")).defaultPlantId)
    }

    @Test
    fun sessionSurvivesANewInstanceUntilCleared() {
        Session(context).apply {
            create("access", "refresh", "owner@example.com", true)
            // A user parsed from JSON that holds only an id is enough for userId to read back as
            // "u1".
            user = Gson().fromJson("""{"id":"u1"}""", UserResponse::class.java)
        }

        val reread = Session(context)
        assertTrue(reread.hasActiveSession())
        assertEquals("access", reread.accessToken)
        assertEquals("refresh", reread.refreshToken)
        assertEquals("owner@example.com", reread.email)
        assertEquals("u1", reread.userId)

        // clear() is called on the second instance and must reach storage, since a third instance
        // then finds no active session and no user.
        reread.clear()
        val cleared = Session(context)
        assertFalse(cleared.hasActiveSession())
        assertNull(cleared.user)
        assertEquals("", cleared.userId)
    }
}
