/*
 * Runs DeviceRepository against a local KsemDevice. createAccessToken requests a token under a
 * client name, and isAccessTokenAuthorized turns true only after the device approves that token. A
 * blank name, or a stopped device, gives a null token.
 */
package common.repository

import common.api.Api
import common.api.SchemeType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.KsemDevice

/** The KSEM access-token job through DeviceRepository against a stand-in KSEM on the local network. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {

    /**
     * A new instance per test means each test has its own started device.
     */
    private val ksem = KsemDevice().start()
    private val repository = DeviceRepository(Api())

    @After
    fun stop() = ksem.stop()

    @Test
    fun aNewTokenCountsOnlyOnceTheDeviceApprovesIt() = runBlocking {
        val token = repository.createAccessToken(SchemeType.HTTP, ksem.address, "Pixel 8")!!
        // The device keeps each requested token mapped to the name sent with it.
        assertEquals("Pixel 8", ksem.requested[token])
        assertFalse(repository.isAccessTokenAuthorized(SchemeType.HTTP, ksem.address, token))

        ksem.approve(token)
        assertTrue(repository.isAccessTokenAuthorized(SchemeType.HTTP, ksem.address, token))
    }

    @Test
    fun aRejectedRequestOrAnUnreachableDeviceGivesNoToken() = runBlocking {
        // The device is still running here, so the null comes from the empty name alone.
        assertNull(repository.createAccessToken(SchemeType.HTTP, ksem.address, ""))
        ksem.stop()
        assertNull(repository.createAccessToken(SchemeType.HTTP, ksem.address, "Pixel 8"))
    }
}
