/*
 * Supplies a UserRepository that the module builds on a UserClient. get() resolves the client, and
 * the static helper calls provideUserRepository and rejects a null result.
 */
package injection.module;

import common.repository.UserRepository;
import common.restApi.user.client.UserClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserRepository$app_prodReleaseFactory implements Provider<UserRepository> {
  private final AppModule module;
  private final Provider<UserClient> userClientProvider;

  public AppModule_ProvidesUserRepository$app_prodReleaseFactory(AppModule module, Provider<UserClient> userClientProvider) {
    this.module = module;
    this.userClientProvider = userClientProvider;
  }

  @Override
  public UserRepository get() {
    // The UserClient is requested on every call; this factory keeps no client or repository
    // between calls.
    return providesUserRepository$app_prodRelease(module, userClientProvider.get());
  }

  public static UserRepository providesUserRepository$app_prodRelease(AppModule module, UserClient userClient) {
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(userClient));
  }
}
