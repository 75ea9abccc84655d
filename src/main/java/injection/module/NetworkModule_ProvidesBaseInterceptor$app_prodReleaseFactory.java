/*
 * Supplies a LoggingInterceptor.Builder through the module's provideLoggingInterceptorBuilder.
 * Callers receive a builder, not a finished interceptor.
 */
package injection.module;

import com.ihsanbal.logging.LoggingInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBaseInterceptor$app_prodReleaseFactory implements Provider<LoggingInterceptor.Builder> {
  private final NetworkModule module;

  public NetworkModule_ProvidesBaseInterceptor$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor.Builder get() {
    return providesBaseInterceptor$app_prodRelease(module);
  }

  public static LoggingInterceptor.Builder providesBaseInterceptor$app_prodRelease(NetworkModule module) {
    // The helper is named for a base interceptor, but it calls provideLoggingInterceptorBuilder
    // and throws on null.
    return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptorBuilder());
  }
}
