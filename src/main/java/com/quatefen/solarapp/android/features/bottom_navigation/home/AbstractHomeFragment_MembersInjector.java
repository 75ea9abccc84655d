/*
 * Sets the two injectable fields of an AbstractHomeFragment from providers held by the injector.
 * injectMembers pulls one value from each provider per call and writes it through the static
 * setters. Injectors of subclasses can call these setters directly to fill the inherited fields.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home;

import app.core.ksem.KsemUseCase;

import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractHomeFragment_MembersInjector implements MembersInjector<AbstractHomeFragment> {
  private final Provider<KsemUseCase> ksemUseCaseProvider;

  private final Provider<ChartDataProvider> chartDataProvider;

  public AbstractHomeFragment_MembersInjector(Provider<KsemUseCase> ksemUseCaseProvider,
      Provider<ChartDataProvider> chartDataProvider) {
    this.ksemUseCaseProvider = ksemUseCaseProvider;
    this.chartDataProvider = chartDataProvider;
  }

  public static MembersInjector<AbstractHomeFragment> create(
      Provider<KsemUseCase> ksemUseCaseProvider, Provider<ChartDataProvider> chartDataProvider) {
    return new AbstractHomeFragment_MembersInjector(ksemUseCaseProvider, chartDataProvider);
  }

  @Override
  public void injectMembers(AbstractHomeFragment instance) {
    // Each call asks the providers again, so a new fragment instance gets whatever the bindings
    // yield at that moment. The KSEM use case is assigned before the chart data provider.
    injectKsemUseCase(instance, ksemUseCaseProvider.get());
    injectChartDataProvider(instance, chartDataProvider.get());
  }

  public static void injectKsemUseCase(AbstractHomeFragment instance, KsemUseCase ksemUseCase) {
    instance.ksemUseCase = ksemUseCase;
  }

  public static void injectChartDataProvider(AbstractHomeFragment instance,
      ChartDataProvider chartDataProvider) {
    instance.chartDataProvider = chartDataProvider;
  }
}
