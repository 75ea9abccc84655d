/*
 * Fills the news dialog's single injected field, its news repository, taking the value from the
 * stored provider on each injectMembers call.
 */
package com.quatefen.solarapp.android.features.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDialog_MembersInjector implements MembersInjector<NewsDialog> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDialog_MembersInjector(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<NewsDialog> create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDialog_MembersInjector(newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsDialog instance) {
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private; callers may also use it with a
   * repository they already hold.
   */
  public static void injectNewsRepository(NewsDialog instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
