/*
 * Adapts NetworkModule.providesAuthorizedApiQL$app_release to Dagger's Factory to produce an
 * AuthorizedApi. The factory stores the module and providers for a TokenHandler, a
 * QueryCacheReader and a QueryCacheWriter. get() resolves them in that order on each call and
 * passes them to the static helper, which calls the module method and throws if it returns null.
 */
package injection.module;

import common.api.AuthorizedApi;
import common.api.TokenHandler;
import common.api.cache.QueryCacheReader;
import common.api.cache.QueryCacheWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesAuthorizedApiQL$app_releaseFactory implements Factory<AuthorizedApi> {
  private final NetworkModule module;

  private final Provider<TokenHandler> tokenHandlerProvider;

  // The cache reader and writer come from separate providers, and nothing in this class requires
  // them to resolve to related objects.
  private final Provider<QueryCacheReader> queryCacheReaderProvider;

  private final Provider<QueryCacheWriter> queryCacheWriterProvider;

  public NetworkModule_ProvidesAuthorizedApiQL$app_releaseFactory(NetworkModule module,
      Provider<TokenHandler> tokenHandlerProvider,
      Provider<QueryCacheReader> queryCacheReaderProvider,
      Provider<QueryCacheWriter> queryCacheWriterProvider) {
    this.module = module;
    this.tokenHandlerProvider = tokenHandlerProvider;
    this.queryCacheReaderProvider = queryCacheReaderProvider;
    this.queryCacheWriterProvider = queryCacheWriterProvider;
  }

  @Override
  public AuthorizedApi get() {
    return providesAuthorizedApiQL$app_release(module, tokenHandlerProvider.get(), queryCacheReaderProvider.get(), queryCacheWriterProvider.get());
  }

  public static NetworkModule_ProvidesAuthorizedApiQL$app_releaseFactory create(
      NetworkModule module, Provider<TokenHandler> tokenHandlerProvider,
      Provider<QueryCacheReader> queryCacheReaderProvider,
      Provider<QueryCacheWriter> queryCacheWriterProvider) {
    return new NetworkModule_ProvidesAuthorizedApiQL$app_releaseFactory(module, tokenHandlerProvider, queryCacheReaderProvider, queryCacheWriterProvider);
  }

  public static AuthorizedApi providesAuthorizedApiQL$app_release(NetworkModule instance,
      TokenHandler tokenHandler, QueryCacheReader queryCacheReader,
      QueryCacheWriter queryCacheWriter) {
    // All three arguments are resolved in get() before this call, so if any provider throws, the
    // module method is never reached.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthorizedApiQL$app_release(tokenHandler, queryCacheReader, queryCacheWriter));
  }
}
