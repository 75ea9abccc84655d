/*
 * Fills the noticeWifiRepository field of a NetworkStateBroadcastReceiver that has already been
 * created. The Android system instantiates broadcast receivers, not a constructor under the
 * injector's control, so the repository reaches the receiver through a field assignment after
 * creation.
 */
package app.core.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkStateBroadcastReceiver_MembersInjector implements MembersInjector<NetworkStateBroadcastReceiver> {
  private final Provider<NoticeWifiRepository> noticeWifiRepositoryProvider;

  public NetworkStateBroadcastReceiver_MembersInjector(
      Provider<NoticeWifiRepository> noticeWifiRepositoryProvider) {
    this.noticeWifiRepositoryProvider = noticeWifiRepositoryProvider;
  }

  public static MembersInjector<NetworkStateBroadcastReceiver> create(
      Provider<NoticeWifiRepository> noticeWifiRepositoryProvider) {
    return new NetworkStateBroadcastReceiver_MembersInjector(noticeWifiRepositoryProvider);
  }

  @Override
  public void injectMembers(NetworkStateBroadcastReceiver instance) {
    // Takes a value from the provider on every call; whether receivers share one repository
    // depends on that provider's scope.
    injectNoticeWifiRepository(instance, noticeWifiRepositoryProvider.get());
  }

  public static void injectNoticeWifiRepository(NetworkStateBroadcastReceiver instance,
      NoticeWifiRepository noticeWifiRepository) {
    instance.noticeWifiRepository = noticeWifiRepository;
  }
}
