/*
 * Gives a NewsDialog its news repository. Each injectMembers call asks the provider once and
 * stores the result in the dialog's field through the static setter.
 */
package com.quatefen.solarapp.android.view.news;

import com.quatefen.solarapp.android.NewsRepository;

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
    // The provider is asked again on every injection; nothing is cached here.
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectNewsRepository(NewsDialog instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
