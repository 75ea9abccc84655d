package injection.module;

import common.repository.UserRepository;
import common.restApi.user.client.UserClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserRepository$app_prodReleaseFactory implements Provider<UserRepository> {
  /**
   * Wraps the UserClient in a UserRepository through the module; a null result throws a
   * NullPointerException here.
   */
  public static UserRepository providesUserRepository$app_prodRelease(AppModule module, UserClient userClient) {
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(userClient));
  }
}
