/*
 * Drops a data source only when it has a credential whose serial number contains "-wallbox",
 * ignoring case, and its deviceLocalIp matches a data source already kept. Input order decides
 * which one survives, and entries without that suffix are always kept.
 */
package common.model.datasource.filters

import common.restApi.device.DeviceCredentialDTO
import common.restApi.device.DeviceDTO

object DataSourceFilter {
    private val suffixToFilter = "-wallbox"

    fun filter(dataSources: List<DeviceDTO>): List<DeviceDTO> {
        val filteredDataSources: MutableList<DeviceDTO> = mutableListOf()

        dataSources.forEach { dataSource ->
            val serialNumberWithSuffix: DeviceCredentialDTO? =
                    dataSource.deviceCredentials?.find { credential ->
                        credential.serialNumber?.lowercase()?.contains(suffixToFilter) == true
                    }

            val containsSuffix: Boolean = serialNumberWithSuffix != null

            // If this entry has no deviceLocalIp property, the value is null and matches only a
            // kept entry whose deviceLocalIp value is itself null.
            val containsDublicate: Boolean =if(filteredDataSources.isNotEmpty()){
                val dataSourceLocalIP: String? = dataSource.customProperties
                    .find { property -> property.key == "deviceLocalIp" }
                    ?.value

                filteredDataSources.any { dataSourceFiltered ->
                    dataSourceFiltered.customProperties.any { property ->
                        property.key == "deviceLocalIp" && property.value == dataSourceLocalIP
                    }
                }
            }else false

            // Example: A without the suffix is kept, then B with serial "X-WALLBOX" and the same
            // deviceLocalIp is skipped; if B came first, both would be kept.
            if(containsSuffix && containsDublicate)
                return@forEach


            filteredDataSources.add(dataSource)
        }

        return filteredDataSources
    }

}
