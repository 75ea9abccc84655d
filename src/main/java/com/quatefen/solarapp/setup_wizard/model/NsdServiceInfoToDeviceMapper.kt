/*
 * Turns a resolved NSD service into a Device. Article, Serial and SetupComplete are read from the
 * TXT attributes, and each missing key gets a fallback. The host fields and the other values are
 * logged, then everything is copied into the Device.
 */
package com.quatefen.solarapp.setup_wizard.model

import android.net.nsd.NsdServiceInfo
import com.quatefen.solarapp.data.local.device.Device
import java.util.Locale
import logger.Logger

object NsdServiceInfoToDeviceMapper {

    /**
     * Stands in for an Article or Serial attribute that the service does not advertise.
     */
    private const val unknown = "unknown"

    /**
     * Builds a Device from a resolved NSD service. A non-null address replaces the resolved host
     * address.
     */
    fun map(nsdServiceInfo: NsdServiceInfo, address: String?, isConnectable: Boolean): Device {
        // Attribute values are raw bytes, decoded with the platform default charset.
        val articleNumber = if (nsdServiceInfo.attributes.containsKey("Article"))
            String(
                nsdServiceInfo.attributes.getValue("Article")
            ) else unknown
        val serialNumber = if (nsdServiceInfo.attributes.containsKey("Serial"))
            String(
                nsdServiceInfo.attributes.getValue("Serial")
            ) else unknown
        val hostAddressBytes = nsdServiceInfo.host?.address.toString().replace("/", "")
        // If host is null, calling toString on the null gives the text "null". That text becomes
        // the Device address when no address argument is passed.
        val hostAddress = nsdServiceInfo.host?.hostAddress.toString().replace("/", "")
        // The match ignores case, so "TRUE" gives true. "yes", any other value or a missing key
        // gives false.
        val setupCompletedExtra =
            if (nsdServiceInfo.attributes.containsKey("SetupComplete"))
                String(nsdServiceInfo.attributes.getValue("SetupComplete"))
                    .lowercase(Locale.ROOT) == "true"
            else false

        Logger.logger.log(
            this.javaClass.simpleName,
            "nsdServiceInfo $nsdServiceInfo"
        )
        Logger.logger.log(
            this.javaClass.simpleName,
            "serviceName ${nsdServiceInfo.serviceName}"
        )
        Logger.logger.log(
            this.javaClass.simpleName,
            "serialNumber $serialNumber"
        )
        Logger.logger.log(
            this.javaClass.simpleName,
            "articleNumber $articleNumber"
        )
        Logger.logger.log(
            this.javaClass.simpleName,
            "address $hostAddressBytes"
        )
        Logger.logger.log(
            this.javaClass.simpleName,
            "hostAddress $hostAddress"
        )

        // The description is the whole attribute map's toString. The caller's address, when
        // non-null, takes priority over the resolved host address.
        return Device(
            name = nsdServiceInfo.serviceName,
            description = nsdServiceInfo.attributes.toString(),
            articleNumber = articleNumber,
            serialNumber = serialNumber,
            address = address ?: hostAddress,
            isSetupCompleted = setupCompletedExtra,
            isConnectable = isConnectable
        )
    }
}
