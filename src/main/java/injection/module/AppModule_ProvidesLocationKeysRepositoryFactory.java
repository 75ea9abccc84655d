/*
 * Provides a WeatherRepository, despite the LocationKeysRepository name, by passing a
 * WeatherClient, a Database and a NetworkRepository to AppModule.provideWeatherRepository. get()
 * resolves the three providers on every call, in that order. A null module result is rejected by
 * Preconditions.checkNotNullFromProvides with NullPointerException.
 */
package injection.module;

import com.quatefen.solarapp.common.Database;

import common.repository.NetworkRepository;
import common.repository.WeatherRepository;
import common.restApi.weather.client.WeatherClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLocationKeysRepositoryFactory implements Provider<WeatherRepository> {

    private final AppModule module;
    /**
     * Holds the WeatherClient provider under the name weatherWebConnectionProvider; the static
     * method likewise calls the client weatherWebConnection.
     */
    private final Provider<WeatherClient> weatherWebConnectionProvider;
    private final Provider<Database> databaseProvider;
    private final Provider<NetworkRepository> networkRepositoryProvider;

    public AppModule_ProvidesLocationKeysRepositoryFactory(AppModule module, Provider<WeatherClient> weatherWebConnectionProvider, Provider<Database> databaseProvider, Provider<NetworkRepository> networkRepositoryProvider) {
        this.module = module;
        this.weatherWebConnectionProvider = weatherWebConnectionProvider;
        this.databaseProvider = databaseProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
    }

    @Override
    public WeatherRepository get() {
        return providesLocationKeysRepository(module, weatherWebConnectionProvider.get(), databaseProvider.get(), networkRepositoryProvider.get());
    }

    /**
     * Takes dependencies already resolved, so callers holding them can skip the factory.
     */
    public static WeatherRepository providesLocationKeysRepository(AppModule module,
            WeatherClient weatherWebConnection,
            Database database,
            NetworkRepository networkRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideWeatherRepository(weatherWebConnection, database, networkRepository));
    }

}
