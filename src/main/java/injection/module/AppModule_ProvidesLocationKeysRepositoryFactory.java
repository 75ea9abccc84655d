package injection.module;

import com.quatefen.solarapp.common.Database;

import common.repository.NetworkRepository;
import common.repository.WeatherRepository;
import common.restApi.weather.client.WeatherClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLocationKeysRepositoryFactory implements Provider<WeatherRepository> {

    /**
     * The name says location keys, but this provides the WeatherRepository. A null result throws.
     */
    public static WeatherRepository providesLocationKeysRepository(AppModule module,
            WeatherClient weatherWebConnection,
            Database database,
            NetworkRepository networkRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideWeatherRepository(weatherWebConnection, database, networkRepository));
    }

}
