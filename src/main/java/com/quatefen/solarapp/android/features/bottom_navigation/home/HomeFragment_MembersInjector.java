/*
 * Fills the three injectable fields of a HomeFragment. The two fields inherited from
 * AbstractHomeFragment are set through that class's static setters, so their assignment logic
 * lives in one place, and the consent manager is set here. These calls only compile because
 * HomeFragment is a subtype of AbstractHomeFragment.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home;

import app.core.consent.ConsentServiceManager;
import app.core.ksem.KsemUseCase;

import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<KsemUseCase> ksemUseCaseProvider;

  private final Provider<ChartDataProvider> chartDataProvider;

  private final Provider<ConsentServiceManager> consentServiceManagerProvider;

  public HomeFragment_MembersInjector(Provider<KsemUseCase> ksemUseCaseProvider,
      Provider<ChartDataProvider> chartDataProvider,
      Provider<ConsentServiceManager> consentServiceManagerProvider) {
    this.ksemUseCaseProvider = ksemUseCaseProvider;
    this.chartDataProvider = chartDataProvider;
    this.consentServiceManagerProvider = consentServiceManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<KsemUseCase> ksemUseCaseProvider,
      Provider<ChartDataProvider> chartDataProvider,
      Provider<ConsentServiceManager> consentServiceManagerProvider) {
    return new HomeFragment_MembersInjector(ksemUseCaseProvider, chartDataProvider, consentServiceManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The order is KSEM use case, then chart data provider, then consent manager. Every provider
    // is queried once per injectMembers call.
    AbstractHomeFragment_MembersInjector.injectKsemUseCase(instance, ksemUseCaseProvider.get());
    AbstractHomeFragment_MembersInjector.injectChartDataProvider(instance, chartDataProvider.get());
    injectConsentServiceManager(instance, consentServiceManagerProvider.get());
  }

  /**
   * This writes the field directly, so consentServiceManager on HomeFragment must stay non-private
   * and in this package.
   */
  public static void injectConsentServiceManager(HomeFragment instance,
      ConsentServiceManager consentServiceManager) {
    instance.consentServiceManager = consentServiceManager;
  }
}
