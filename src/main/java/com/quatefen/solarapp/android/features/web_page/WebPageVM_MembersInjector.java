/*
 * Sets the repository field of a WebPageVM that already exists; it does not construct the view
 * model. The Dagger Provider is stored when the injector is built. Each injectMembers call asks
 * that provider for a repository and passes it to the static setter, which callers can also use
 * directly with any value.
 */
package com.quatefen.solarapp.android.features.web_page;

import com.quatefen.solarapp.android.network.repository.QuatefenStaticRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WebPageVM_MembersInjector implements MembersInjector<WebPageVM> {
  // Queried once per injectMembers call; the binding that backs it, not this class, decides
  // whether get returns a shared or a new repository.
  private final Provider<QuatefenStaticRepository> repositoryProvider;

  public WebPageVM_MembersInjector(Provider<QuatefenStaticRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WebPageVM> create(
      Provider<QuatefenStaticRepository> repositoryProvider) {
    return new WebPageVM_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WebPageVM instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.quatefen.solarapp.android.features.web_page.WebPageVM.repository")
  public static void injectRepository(WebPageVM instance, QuatefenStaticRepository repository) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.repository = repository;
  }
}
