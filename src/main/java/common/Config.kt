package common

object Config {

    /**
     * Cache lifetime in milliseconds by CacheTtlName name; a name without an entry gives 0.
     */
    val DEFAULT_CACHE_TTL: Map<String, Long> = emptyMap()

    /**
     * Power IDs of the devices that are KSEM energy managers, from the system property
     * "solarapp.ksemPowerIds" (comma-separated); none when unset.
     */
    val KSEM_POWER_IDS: Collection<String>
        get() = System.getProperty("solarapp.ksemPowerIds").orEmpty().split(",").filter { it.isNotBlank() }

    /**
     * The system property "solarapp.serverUrl" (e.g. http://localhost:8080/) points every REST
     * and GraphQL client at that one server instead of its own host; null when unset.
     */
    val serverUrl: String?
        get() = System.getProperty("solarapp.serverUrl")?.removeSuffix("/")?.plus("/")

    val weatherApiUrl: String
        get() = serverUrl ?: "https://weather-api.example/"

    val simulationApiUrl: String
        get() = serverUrl?.plus("api/v1/") ?: "https://news-api.vendor.example/api/v1/"
}
