/*
 * Gives a NewsDetailsDialog its news repository. Each injectMembers call takes one value from the
 * provider and stores it through the static setter, which writes the dialog's field directly.
 */
package com.quatefen.solarapp.android.view.news;

import com.quatefen.solarapp.android.NewsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailsDialog_MembersInjector implements MembersInjector<NewsDetailsDialog> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailsDialog_MembersInjector(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<NewsDetailsDialog> create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailsDialog_MembersInjector(newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsDetailsDialog instance) {
    // One provider call per injection. Whether dialogs share a repository depends on the
    // provider's scope.
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectNewsRepository(NewsDetailsDialog instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
