/*
 * Builds NoticeWifiRepository objects by taking a NoticeWifiService from the wrapped provider and
 * passing it to the constructor. create returns a reusable factory over that provider. newInstance
 * is the plain constructor call for callers that already hold a service.
 */
package app.core.notice;

import javax.inject.Provider;

public final class NoticeWifiRepository_Factory implements Provider {
  private final Provider<NoticeWifiService> noticeWifiServiceProvider;

  public NoticeWifiRepository_Factory(Provider<NoticeWifiService> noticeWifiServiceProvider) {
    this.noticeWifiServiceProvider = noticeWifiServiceProvider;
  }

  @Override
  public NoticeWifiRepository get() {
    return newInstance(noticeWifiServiceProvider.get());
  }

  public static NoticeWifiRepository_Factory create(
      Provider<NoticeWifiService> noticeWifiServiceProvider) {
    return new NoticeWifiRepository_Factory(noticeWifiServiceProvider);
  }

  public static NoticeWifiRepository newInstance(NoticeWifiService noticeWifiService) {
    return new NoticeWifiRepository(noticeWifiService);
  }
}
