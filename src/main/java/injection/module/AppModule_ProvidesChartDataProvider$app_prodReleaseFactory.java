package injection.module;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesChartDataProvider$app_prodReleaseFactory implements Provider<ChartDataProvider> {
    /**
     * A null result from the module becomes an exception here, not a null injection.
     */
    public static ChartDataProvider providesChartDataProvider$app_prodRelease(AppModule module, PlantsCache plantsCache) {
        return Preconditions.checkNotNullFromProvides(module.provideChartDataProvider(plantsCache));
    }
}
