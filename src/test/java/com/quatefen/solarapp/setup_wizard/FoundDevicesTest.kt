/*
 * Tests the two mappers of the zeroconf search. NsdServiceInfoToDeviceMapper turns a found service
 * and its attributes into a device, using the resolved host as the address unless one is passed.
 * FoundServiceItemMapper then turns devices into list rows.
 */
package com.quatefen.solarapp.setup_wizard

import android.net.nsd.NsdServiceInfo
import com.quatefen.solarapp.setup_wizard.model.NsdServiceInfoToDeviceMapper
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter.FoundServiceItemMapper
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter.FoundServiceViewType
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Zeroconf search: found services become devices, and the list shows only the connectable ones, then a loading row. */
@RunWith(RobolectricTestRunner::class)
class FoundDevicesTest {

    /**
     * Builds a resolved service whose attributes carry the serial, the article and a
     * finished-setup flag.
     */
    private fun service(name: String, serial: String, host: String) = NsdServiceInfo().apply {
        serviceName = name
        serviceType = "_quatefen._tcp"
        setHost(InetAddress.getByName(host))
        setAttribute("Serial", serial)
        setAttribute("Article", "A-1")
        setAttribute("SetupComplete", "True")
    }

    @Test
    fun onlyConnectableDevicesAreListed() {
        val reachable = NsdServiceInfoToDeviceMapper.map(service("Inverter 1", "111", "127.0.0.5"), address = null, isConnectable = true)
        assertEquals("127.0.0.5", reachable.address)
        assertEquals("111", reachable.serialNumber)
        assertEquals(true, reachable.isSetupCompleted)
        val unreachable = NsdServiceInfoToDeviceMapper.map(service("Inverter 2", "222", "127.0.0.6"), address = "10.0.0.2", isConnectable = false)
        assertEquals("10.0.0.2", unreachable.address)

        val rows = FoundServiceItemMapper(RuntimeEnvironment.getApplication()).map(listOf(unreachable, reachable))
        // From the input [unreachable, reachable], only the reachable device gets a row, followed
        // by a trailing loading row.
        assertEquals(listOf(FoundServiceViewType.SERVICE, FoundServiceViewType.LOADING), rows.map { it.foundServiceViewType })
        assertEquals("Inverter 1", rows[0].device?.name)
    }
}
