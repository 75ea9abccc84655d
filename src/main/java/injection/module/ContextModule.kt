package injection.module

import android.content.Context

import app.core.ConfigInterface
import app.core.consent.ConsentServiceManager
import app.core.consent.ConsentValidator
import app.core.plant.PlantsCache

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.features.authentication.login.LoginType
import com.quatefen.solarapp.android.features.authentication.AuthenticationCache
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton
import com.quatefen.solarapp.common.Database
import com.squareup.sqldelight.db.SqlDriver

import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.HttpClientEngine
import common.restApi.RestHttpClient
import common.restApi.log.EventLoggerInterface
import common.restApi.plant.client.PlantClient

import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The application for the hand-held AppComponent; AppModule and NetworkModule take it as Context.
 * The app-wide state (plants, authentication events, simulation choice, consent, REST and plant clients, cache database) comes from Hilt's graph, so that both graphs
 * share one instance.
 */
@Module
@DisableInstallInCheck
class ContextModule(private val app: App) {

    @Provides
    fun providesApplication(): App = app

    @Provides
    fun providesContext(): Context = app

    @Provides
    fun providesPlantsCache(): PlantsCache = shared().plantsCache()

    @Provides
    fun providesAuthenticationCache(): AuthenticationCache = shared().authenticationCache()

    @Provides
    fun providesSimulationSingleton(): SimulationSingleton = shared().simulationSingleton()

    @Provides
    fun providesConsentServiceManager(): ConsentServiceManager = shared().consentServiceManager()

    @Provides
    fun providesRestHttpClient(): RestHttpClient = shared().restHttpClient()

    @Provides
    fun providePlantClient(): PlantClient = shared().plantClient()

    @Provides
    fun providesDatabase(): Database = shared().database()

    private fun shared() = EntryPointAccessors.fromApplication(app, SharedState::class.java)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SharedState {
        fun plantsCache(): PlantsCache
        fun authenticationCache(): AuthenticationCache
        fun simulationSingleton(): SimulationSingleton
        fun consentServiceManager(): ConsentServiceManager
        fun restHttpClient(): RestHttpClient
        fun plantClient(): PlantClient
        fun database(): Database
    }
}

/** The same Context binding in Hilt's graph, and the app-wide objects that ContextModule shares. */
@Module
@InstallIn(SingletonComponent::class)
object ApplicationContextModule {

    @Provides
    fun providesContext(@ApplicationContext context: Context): Context = context

    /** One for the app: the history tab and the simulation pages share the selection. */
    @Provides
    @Singleton
    fun providesSimulationSingleton(): SimulationSingleton = SimulationSingleton()

    /**
     * One manager for the app: the consent screen and FirstActivityResolver record the consent
     * that the screens read later.
     */
    @Provides
    @Singleton
    fun provideConsentServiceManager(
        context: Context,
        config: ConfigInterface,
        consentValidator: ConsentValidator,
    ): ConsentServiceManager {
        return ConsentServiceManager(context, config, consentValidator)
    }

    /**
     * Unlike the other clients, the base URL comes from the static Config object rather than the
     * injected ConfigInterface. One client for the app: a write's clearing of the response cache
     * reaches every list, and the end of a session clears its tokens (App.clearSession).
     */
    @Provides
    @Singleton
    fun providesRestHttpClient(
        context: Context,
        apiLevelRepository: ApiLevelRepository,
        credentialsRepository: CredentialsRepositoryInterface,
        eventLogger: EventLoggerInterface,
        httpClientEngine: HttpClientEngine,
    ) = RestHttpClient(
        apiLevelRepository = apiLevelRepository,
        credentialsRepository = credentialsRepository,
        eventLogger = eventLogger,
        httpClientEngine = httpClientEngine,
        restApiUrl = Config.restApiUrl,
        onUnauthorizedAction = {
            (context as? App)?.logout(LoginType.SessionExpired)
        },
    )

    /** One for the app: a clearing after a write (plant users, data sources) reaches every reader of its plant cache. */
    @Provides
    @Singleton
    fun providePlantClient(client: RestHttpClient) = PlantClient(client)

    /** One for the app: the repositories on the cache database share its SQL driver. */
    @Provides
    @Singleton
    fun provideDatabase(cacheDatabaseSqlDriver: SqlDriver) = NetworkModule().provideDatabase(cacheDatabaseSqlDriver)
}
