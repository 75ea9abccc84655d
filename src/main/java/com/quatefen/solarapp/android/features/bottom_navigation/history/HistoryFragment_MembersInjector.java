/*
 * Sets the chartDataProvider field of a HistoryFragment: injectMembers takes one value from the
 * stored provider and hands it to the static setter, which assigns the field directly.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history;

import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  /**
   * Holds a Provider of ChartDataProvider rather than the value itself; get() is called once per
   * injected fragment.
   */
  private final Provider<ChartDataProvider> chartDataProvider;

  public HistoryFragment_MembersInjector(Provider<ChartDataProvider> chartDataProvider) {
    this.chartDataProvider = chartDataProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<ChartDataProvider> chartDataProvider) {
    return new HistoryFragment_MembersInjector(chartDataProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectChartDataProvider(instance, chartDataProvider.get());
  }

  public static void injectChartDataProvider(HistoryFragment instance,
      ChartDataProvider chartDataProvider) {
    instance.chartDataProvider = chartDataProvider;
  }
}
