/*
 * Builds NoticeWifiViewModel objects from three dependencies: the Wi-Fi notice repository, a
 * visibility resolver and a colour id resolver. The factory holds one provider for each of them.
 * get() calls all three providers and hands the results, in constructor order, to newInstance,
 * which runs the constructor. create builds a factory from the providers, and newInstance lets a
 * caller construct the view model from values it already has.
 */
package app.core.notice;

import javax.inject.Provider;

public final class NoticeWifiViewModel_Factory implements Provider {
  private final Provider<NoticeWifiRepository> noticeWifiRepositoryProvider;

  private final Provider<NoticeWifiVisibilityResolver> noticeWifiVisibilityResolverProvider;

  private final Provider<NoticeWifiColorIdResolver> noticeWifiColorIdResolverProvider;

  public NoticeWifiViewModel_Factory(Provider<NoticeWifiRepository> noticeWifiRepositoryProvider,
      Provider<NoticeWifiVisibilityResolver> noticeWifiVisibilityResolverProvider,
      Provider<NoticeWifiColorIdResolver> noticeWifiColorIdResolverProvider) {
    this.noticeWifiRepositoryProvider = noticeWifiRepositoryProvider;
    this.noticeWifiVisibilityResolverProvider = noticeWifiVisibilityResolverProvider;
    this.noticeWifiColorIdResolverProvider = noticeWifiColorIdResolverProvider;
  }

  @Override
  public NoticeWifiViewModel get() {
    // Each call queries every provider again and constructs a separate view model; this factory
    // keeps no instance of its own.
    return newInstance(noticeWifiRepositoryProvider.get(), noticeWifiVisibilityResolverProvider.get(), noticeWifiColorIdResolverProvider.get());
  }

  public static NoticeWifiViewModel_Factory create(
      Provider<NoticeWifiRepository> noticeWifiRepositoryProvider,
      Provider<NoticeWifiVisibilityResolver> noticeWifiVisibilityResolverProvider,
      Provider<NoticeWifiColorIdResolver> noticeWifiColorIdResolverProvider) {
    return new NoticeWifiViewModel_Factory(noticeWifiRepositoryProvider, noticeWifiVisibilityResolverProvider, noticeWifiColorIdResolverProvider);
  }

  public static NoticeWifiViewModel newInstance(NoticeWifiRepository noticeWifiRepository,
      NoticeWifiVisibilityResolver noticeWifiVisibilityResolver,
      NoticeWifiColorIdResolver noticeWifiColorIdResolver) {
    return new NoticeWifiViewModel(noticeWifiRepository, noticeWifiVisibilityResolver, noticeWifiColorIdResolver);
  }
}
