package injection.module

import android.content.Context

import app.core.plant.PlantsCache

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.features.authentication.AuthenticationCache
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton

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
 * The app-wide state (plants, authentication events, simulation choice) comes from Hilt's graph, so that both graphs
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

    private fun shared() = EntryPointAccessors.fromApplication(app, SharedState::class.java)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SharedState {
        fun plantsCache(): PlantsCache
        fun authenticationCache(): AuthenticationCache
        fun simulationSingleton(): SimulationSingleton
    }
}

/** The same Context binding in Hilt's graph. */
@Module
@InstallIn(SingletonComponent::class)
object ApplicationContextModule {

    @Provides
    fun providesContext(@ApplicationContext context: Context): Context = context

    /** One for the app: the history tab and the simulation pages share the selection. */
    @Provides
    @Singleton
    fun providesSimulationSingleton(): SimulationSingleton = SimulationSingleton()
}
