/*
 * Fills the two injected fields of the news details dialog. injectMembers pulls one web intent
 * builder and one news repository from the stored providers, then passes each to a static setter
 * that writes straight into the dialog.
 */
package com.quatefen.solarapp.android.features.news;

import app.core.tab.web.WebIntentBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailsDialog_MembersInjector implements MembersInjector<NewsDetailsDialog> {
  private final Provider<WebIntentBuilder> webIntentBuilderProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailsDialog_MembersInjector(
      Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.webIntentBuilderProvider = webIntentBuilderProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<NewsDetailsDialog> create(
      Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailsDialog_MembersInjector(webIntentBuilderProvider, newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsDetailsDialog instance) {
    // The builder is set before the repository. If the second provider throws, the dialog keeps
    // the builder but gets no repository.
    injectWebIntentBuilder(instance, webIntentBuilderProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the dialog's field cannot be private; it can also be called on
   * its own to set just this field.
   */
  public static void injectWebIntentBuilder(NewsDetailsDialog instance,
      WebIntentBuilder webIntentBuilder) {
    instance.webIntentBuilder = webIntentBuilder;
  }

  public static void injectNewsRepository(NewsDetailsDialog instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
