/*
 * Provides a ChartDataProvider by taking a PlantsCache from its provider, passing it to
 * AppModule.provideChartDataProvider, and rejecting a null result through
 * Preconditions.checkNotNullFromProvides. Each get() repeats both steps, so any reuse of instances
 * comes from the provider or module, not from this class.
 */
package injection.module;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesChartDataProvider$app_prodReleaseFactory implements Provider<ChartDataProvider> {
    private final AppModule module;
    private final Provider<PlantsCache> plantsCacheProvider;

    public AppModule_ProvidesChartDataProvider$app_prodReleaseFactory(AppModule module, Provider<PlantsCache> plantsCacheProvider) {
        this.module = module;
        this.plantsCacheProvider = plantsCacheProvider;
    }

    @Override
    public ChartDataProvider get() {
        return providesChartDataProvider$app_prodRelease(module, plantsCacheProvider.get());
    }

    public static ChartDataProvider providesChartDataProvider$app_prodRelease(AppModule module, PlantsCache plantsCache) {
        return Preconditions.checkNotNullFromProvides(module.provideChartDataProvider(plantsCache));
    }
}
