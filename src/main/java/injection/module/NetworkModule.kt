/*
 * Wires the app's networking and storage graph for Hilt at application scope. Providers turn
 * ConfigInterface URLs and timeouts, an HttpClientEngine and the credentials repository into REST
 * clients, and turn those clients into repositories. There are two Retrofit paths. The first is a
 * bare service whose connect timeout comes from ConfigInterface. In the second, the
 * LoggingInterceptor builder gains an Authorization header, is built into an OkHttpClient, and is
 * set on the Gson-configured Retrofit builder to create QuatefenApi. The PlentyCoin and
 * service-code clients and the AuthorizedApi token handler all end the session through App.logout
 * with SessionExpired.
 */
package injection.module

import android.content.Context
import android.util.Base64

import app.core.AppSettings
import app.core.ConfigInterface
import app.core.datasource.DataSourcesRepository
import app.core.log.EventLogger
import app.core.network.NetworkConnectivityResolver
import app.core.network.NetworkServiceInterface

import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.features.authentication.login.LoginType
import com.quatefen.solarapp.android.features.settings.portal_account.CredentialsRepository
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService
import com.quatefen.solarapp.android.network.QuatefenApi
import com.quatefen.solarapp.android.network.repository.QuatefenStaticRepository
import com.quatefen.solarapp.android.util.BooleanGsonAdapter
import com.quatefen.solarapp.common.Database
import com.squareup.sqldelight.db.SqlDriver

import common.api.Api
import common.api.AuthorizedApi
import common.api.TokenHandler
import common.api.UnauthorizedApi
import common.api.cache.CacheDatabaseFactory
import common.api.cache.QueryCacheReader
import common.api.cache.QueryCacheWriter
import common.api.service.FeatureFlagService
import common.featureflag.FeatureFlagManager
import common.liveData.LiveDataRepository
import common.model.DevicePermissionResolver
import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.repository.DataSourceRepository
import common.repository.DataSources
import common.repository.DeviceRepository
import common.repository.EventsRepository
import common.repository.FeatureFlagRepository
import common.repository.InvertersRepository
import common.repository.NetworkRepository
import common.repository.PlantsRepository
import common.repository.PlenticoinsRepository
import common.repository.QueryCacheRepository
import common.repository.ServiceCodeRepository
import common.repository.SimulationRepository
import common.repository.UnauthorizedRepository
import common.repository.UnlockCodeRepository
import common.repository.UpgradeRequiredRepository
import common.repository.UserRepository
import common.repository.YieldRepository
import common.restApi.HttpClientEngine
import common.restApi.PlentyCoinClient
import common.restApi.RestHttpClient
import common.restApi.ServiceCodeClient
import common.restApi.SimpleClient
import common.restApi.WeatherRestClient
import common.restApi.data.client.DataClient
import common.restApi.device.client.DeviceClient
import common.restApi.event.client.EventClient
import common.restApi.log.EventLoggerInterface
import common.restApi.notification.client.NotificationClient
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import common.restApi.weather.client.WeatherClient
import common.upgraderequired.UpgradeRequiredManager
import common.user.QuatefenSession
import common.userPermissions.UserPermissionsRepository

import crossplatform.cache.CacheDatabaseDriverFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * No provider carries a scope annotation, so Dagger runs a provider again for each injection
 * point, and each consumer gets its own instance, such as its own SqlDriver, HttpClientEngine or
 * OkHttpClient. The NetworkServiceInterface service adds no converter factory, so its methods can
 * only use types Retrofit converts on its own. Only its connect timeout is set, so its read and
 * write timeouts stay at the OkHttp defaults. When common.Config.serverUrl is null its base URL
 * falls back to a fixed host, which differs from the fallback host in provideRetrofitBuilder.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /** API-Interfaces  */
    @Provides
    fun provideNetworkService(config: ConfigInterface): NetworkServiceInterface =
        Retrofit.Builder()
            .baseUrl(common.Config.serverUrl ?: "https://www.google.com")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(
                OkHttpClient.Builder().connectTimeout(
                    config.timeoutNetworkConnect,
                    TimeUnit.MILLISECONDS
                ).build()
            )
            .build()
            .create(NetworkServiceInterface::class.java)

    /** Client  */
    @Provides
    fun provideNotificationClient(restHttpClient: RestHttpClient) = NotificationClient(restHttpClient)

    @Provides
    fun providePlantsRepository(
        userRepository: UserRepository,
        plantClient: PlantClient,
    ) = PlantsRepository(userRepository, plantClient)

    @Provides
    fun providePlenticoinsRepository(plentiCoinsClient: PlentyCoinClient) = PlenticoinsRepository(plentiCoinsClient)

    /**
     * The safe cast to App means the unauthorized callback does nothing when the injected Context
     * is not the App instance; otherwise the user is logged out with SessionExpired. Requests from
     * this client go to config.urlApiShop.
     */
    @Provides
    fun providesPlentyCoinsClient(
        context: Context,
        apiLevelRepository: ApiLevelRepository,
        credentialsRepository: CredentialsRepositoryInterface,
        eventLogger: EventLoggerInterface,
        httpClientEngine: HttpClientEngine,
        config: ConfigInterface,
    ) = PlentyCoinClient(
        apiLevelRepository = apiLevelRepository,
        credentialsRepository = credentialsRepository,
        eventLogger = eventLogger,
        httpClientEngine = httpClientEngine,
        plentyCoinApiUrl = config.urlApiShop,
        onUnauthorizedAction = {
            (context as? App)?.logout(LoginType.SessionExpired)
        },
    )

    @Provides
    fun provideQueryCacheRepository(cacheDatabase: Database) = QueryCacheRepository(cacheDatabase)

    /**
     * Built like the PlentyCoinClient, with the same unauthorized callback; only the base URL
     * differs, coming from config.urlApiTerminal instead of config.urlApiShop.
     */
    @Provides
    fun providesServiceCodeClient(
        context: Context,
        apiLevelRepository: ApiLevelRepository,
        credentialsRepository: CredentialsRepositoryInterface,
        eventLogger: EventLoggerInterface,
        httpClientEngine: HttpClientEngine,
        config: ConfigInterface,
    ) = ServiceCodeClient(
        apiLevelRepository = apiLevelRepository,
        credentialsRepository = credentialsRepository,
        eventLogger = eventLogger,
        httpClientEngine = httpClientEngine,
        serviceCodeApiUrl = config.urlApiTerminal,
        onUnauthorizedAction = {
            (context as? App)?.logout(LoginType.SessionExpired)
        },
    )

    /**
     * Pairs the cache Database with the terminal-URL client from providesServiceCodeClient.
     */
    @Provides
    fun provideServiceCodeRepository(database: Database, serviceCodeClient: ServiceCodeClient) =
        ServiceCodeRepository(database, serviceCodeClient)

    /**
     * Unlike the PlentyCoin and service-code clients, SimpleClient is given no credentials
     * repository and no unauthorized callback, so a rejected call to config.urlApiLevel does not
     * log the user out.
     */
    @Provides
    fun provideSimpleClient(
        apiLevelRepository: ApiLevelRepository,
        httpClientEngine: HttpClientEngine,
        config: ConfigInterface,
        eventLogger: EventLoggerInterface,
    ) = SimpleClient(
        apiLevelRepository = apiLevelRepository,
        eventLogger = eventLogger,
        httpClientEngine = httpClientEngine,
        apiLevelUrl = config.urlApiLevel,
    )

    @Provides
    fun provideSimulationRepository(api: Api) = SimulationRepository(api)

    /**
     * Feeds provideQuatefenApi. The interceptor builder comes from
     * provideLoggingInterceptorBuilder, so the interceptor built here adds both that Accept header
     * and the Authorization header set below.
     */
    @Provides
    fun provideOkHttpClient(interceptor: LoggingInterceptor.Builder): OkHttpClient {
        // Basic auth credentials sent as a header on every request
        val auth = "CLIENT_ID:CLIENT_SECRET"
        // Base64.NO_WRAP keeps the encoded value on one line; the default flags would append a
        // line break, which is not allowed inside an HTTP header value.
        val authHeader = "Basic " + Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)

        // Timeouts are in milliseconds, so 180000 units allow each connect, read or write phase to
        // wait three minutes; a call timeout of zero disables the overall limit, leaving only the
        // per-phase ones.
        return OkHttpClient.Builder()
            .connectTimeout(180000, TimeUnit.MILLISECONDS)
            .readTimeout(180000, TimeUnit.MILLISECONDS)
            .writeTimeout(180000, TimeUnit.MILLISECONDS)
            .callTimeout(0, TimeUnit.SECONDS)
            .addInterceptor(interceptor.addHeader("Authorization", authHeader).build())
            .build()
    }

    /**
     * UnlockCodeRepository uses the same PlentyCoinClient provider as PlenticoinsRepository, so
     * its calls also go to config.urlApiShop and log out on an unauthorized response.
     */
    @Provides
    fun provideUnlockCodeRepository(database: Database, plentiCoinsClient: PlentyCoinClient) =
        UnlockCodeRepository(database, plentiCoinsClient)

    @Provides
    fun provideUpgradeRequiredManager(
        upgradeRequiredRepository: UpgradeRequiredRepository,
    ) = UpgradeRequiredManager(upgradeRequiredRepository)

    @Provides
    fun provideUpgradeRequiredRepository(database: Database) = UpgradeRequiredRepository(database)

    /**
     * UnauthorizedApi is created inline instead of being injected, so each UnauthorizedRepository
     * owns its own instance; the TokenHandler inside AuthorizedApi is given this repository.
     */
    @Provides
    fun provideUnauthorizedRepository() = UnauthorizedRepository(UnauthorizedApi())

    /**
     * UserClient, like DataClient, DeviceClient, EventClient and NotificationClient, is built on
     * the injected RestHttpClient; of these, only UserClient also receives a URL,
     * config.urlApiUserInfo.
     */
    @Provides
    fun provideUserClient(client: RestHttpClient, config: ConfigInterface) =
        UserClient(client, config.urlApiUserInfo)

    @Provides
    fun provideUserPermissionsRepository(
        userRepository: UserRepository,
        plantClient: PlantClient,
    ) = UserPermissionsRepository(userRepository, plantClient)

    @Provides
    fun provideWeatherClient(client: WeatherRestClient) = WeatherClient(client)

    /**
     * WeatherRestClient takes the same engine and event logger as the other REST clients, but no
     * credentials and no URL from ConfigInterface; provideWeatherClient wraps it in WeatherClient.
     */
    @Provides
    fun provideWeatherRestClient(
        apiLevelRepository: ApiLevelRepository,
        engine: HttpClientEngine,
        eventLogger: EventLoggerInterface,
    ) = WeatherRestClient(apiLevelRepository, engine, eventLogger)

    @Provides
    fun provideYieldRepository(dataClient: DataClient, deviceClient: DeviceClient) =
        YieldRepository(dataClient = dataClient, deviceClient = deviceClient)

    /**
     * The client passed here replaces any client already on the builder, so the timeouts and
     * headers from provideOkHttpClient apply to every QuatefenApi call.
     */
    @Provides
    fun provideQuatefenApi(retrofit: Retrofit.Builder, client: OkHttpClient) =
        retrofit
            .client(client)
            .build()
            .create(QuatefenApi::class.java)

    /**
     * A new builder is returned per request, and provideQuatefenApi finishes it by setting the
     * client and calling build. serializeNulls makes Gson write null properties as JSON null
     * instead of leaving them out. Boolean::class.java is the primitive boolean class, so
     * BooleanGsonAdapter is matched for non-null Kotlin Boolean properties, while nullable ones
     * map to java.lang.Boolean.
     */
    @Provides
    fun provideRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(common.Config.serverUrl ?: "https://news-api.vendor.example")
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .serializeNulls()
                    .registerTypeAdapter(Boolean::class.java, BooleanGsonAdapter())
                    .create()
            )
        )
        .addCallAdapterFactory(CoroutineCallAdapterFactory())

    /** Other  */
    @Provides
    fun provideApi(): Api = Api()

    /**
     * The one ApiLevelRepository type built on the cache Database is handed to SimpleClient,
     * WeatherRestClient, the PlentyCoin and service-code clients and FeatureFlagManager.
     */
    @Provides
    fun provideApiLevelRepository(database: Database) = ApiLevelRepository(database)

    /**
     * With loggable(false) the interceptor prints nothing, but it still injects the Accept header;
     * removing the interceptor would drop that header from every QuatefenApi request.
     */
    @Provides
    fun provideLoggingInterceptorBuilder(): LoggingInterceptor.Builder =
        LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.BASIC)
            .log(4)
            .addHeader("Accept", "application/vnd.vendor.portal.api.v2+json")

    /**
     * The same Database instance is meant to back the query cache, service codes, unlock codes,
     * API levels and feature flags, so all of them share one SQL driver: the one instance comes
     * from ApplicationContextModule.
     */
    fun provideDatabase(cacheDatabaseSqlDriver: SqlDriver) =
        CacheDatabaseFactory(cacheDatabaseSqlDriver).create()

    /**
     * CacheDatabaseDriverFactory opens the driver from the Android Context. Because the provider
     * is unscoped, each request for a SqlDriver runs createDriver again.
     */
    @Provides
    fun provideSqlDriver(context: Context) = CacheDatabaseDriverFactory(context).createDriver()

    /**
     * Bound to CredentialsRepositoryInterface, so PlentyCoinClient and ServiceCodeClient receive
     * this implementation, which is built from the session and the SSO authorization service.
     */
    @Provides
    fun provideCredentialsRepository(
        quatefenSession: QuatefenSession,
        ssoAuthorizationService: SsoAuthorizationService,
    ): CredentialsRepositoryInterface = CredentialsRepository(quatefenSession, ssoAuthorizationService)

    @Provides
    fun provideDataClient(client: RestHttpClient) =
        DataClient(client)

    /**
     * DataSourceRepository receives the AuthorizedApi from provideAuthorizedApi, together with its
     * token handler and query cache reader and writer.
     */
    @Provides
    fun provideDataSourceRepository(
        deviceClient: DeviceClient,
        authorizedApi: AuthorizedApi,
    ) = DataSourceRepository(deviceClient, authorizedApi)

    /**
     * A refresh that fails ends the session with SessionExpired, as the REST clients do.
     */
    @Provides
    fun provideAuthorizedApi(
        context: Context,
        unauthorizedRepository: UnauthorizedRepository,
        session: QuatefenSession,
        queryCacheRepository: QueryCacheRepository,
    ) = AuthorizedApi(
        TokenHandler(unauthorizedRepository, session) { (context as? App)?.logout(LoginType.SessionExpired) },
        QueryCacheReader(queryCacheRepository),
        QueryCacheWriter(queryCacheRepository),
    )

    @Provides
    fun provideDataSources(
        plantClient: PlantClient,
    ) = DataSources(plantClient)

    /**
     * Combines the repositories from providePlantsRepository and provideDataSourceRepository with
     * the app settings and a device permission resolver.
     */
    @Provides
    fun provideDataSourcesRepository(
        plantsRepository: PlantsRepository,
        dataSourceRepository: DataSourceRepository,
        appSettings: AppSettings,
        devicePermissionResolver: DevicePermissionResolver,
    ) = DataSourcesRepository(
        plantsRepository,
        dataSourceRepository,
        appSettings,
        devicePermissionResolver
    )

    @Provides
    fun provideDeviceClient(client: RestHttpClient) = DeviceClient(client)

    @Provides
    fun provideDeviceRepository(api: Api) = DeviceRepository(api)

    @Provides
    fun provideEventClient(restHttpClient: RestHttpClient) = EventClient(restHttpClient)

    /**
     * Returns the concrete EventLogger behind the interface that every REST client provider here
     * takes.
     */
    @Provides
    fun provideEventLogger(): EventLoggerInterface = EventLogger()

    @Provides
    fun provideEventsRepository(eventClient: EventClient) = EventsRepository(eventClient)

    /**
     * Besides FeatureFlagRepository, FeatureFlagManager takes UpgradeRequiredRepository and
     * ApiLevelRepository, which are both built on the cache Database.
     */
    @Provides
    fun provideFeatureFlagManager(
        featureFlagRepository: FeatureFlagRepository,
        upgradeRequiredRepository: UpgradeRequiredRepository,
        apiLevelRepository: ApiLevelRepository,
    ) = FeatureFlagManager(
        featureFlagRepository,
        upgradeRequiredRepository,
        apiLevelRepository,
    )

    @Provides
    fun provideFeatureFlagRepository(database: Database, featureFlagService: FeatureFlagService) =
        FeatureFlagRepository(database, featureFlagService)

    /**
     * FeatureFlagService sends its calls through SimpleClient and is given config.urlApiLevel, the
     * same URL that provideSimpleClient passes to SimpleClient.
     */
    @Provides
    fun provideFeatureFlagService(simpleClient: SimpleClient, config: ConfigInterface) =
        FeatureFlagService(simpleClient, config.urlApiLevel)

    /**
     * Every REST client provider here asks for an HttpClientEngine, and because this provider is
     * unscoped, each of them gets a new engine.
     */
    @Provides
    fun provideHttpClientEngine() = HttpClientEngine()

    @Provides
    fun provideInvertersRepository(dataSources: DataSources) = InvertersRepository(dataSources)

    /**
     * QuatefenStaticRepository is the only consumer of QuatefenApi in this module, so its requests
     * are the ones that carry the Basic Authorization and Accept headers.
     */
    @Provides
    fun provideQuatefenStaticRepository(context: Context, api: QuatefenApi, session: QuatefenSession) =
        QuatefenStaticRepository(context, api, session)

    @Provides
    fun provideLiveDataRepository(dataSources: DataSources, dataClient: DataClient) =
        LiveDataRepository(dataSources, dataClient)

    /**
     * NetworkConnectivityResolver receives the bare Retrofit service from provideNetworkService,
     * whose connect timeout comes from the same ConfigInterface.
     */
    @Provides
    fun provideNetworkConnectivityResolver(
        context: Context,
        config: ConfigInterface,
        networkServiceInterface: NetworkServiceInterface,
    ) = NetworkConnectivityResolver(context, config, networkServiceInterface)

    /**
     * Takes the same DataClient and DataSources types that LiveDataRepository takes.
     */
    @Provides
    fun provideNetworkRepository(dataClient: DataClient, dataSources: DataSources) =
        NetworkRepository(dataClient, dataSources)
}
