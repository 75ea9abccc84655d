/*
 * Sets the repository field of a WebPageVM from a provider kept since construction; injectMembers
 * pulls a value from the provider on each call, while injectRepository lets a caller assign one
 * directly.
 */
package com.quatefen.solarapp.android.vm;

import com.quatefen.solarapp.android.network.repository.QuatefenStaticRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPageVM_MembersInjector implements MembersInjector<WebPageVM> {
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

    public static void injectRepository(WebPageVM instance, QuatefenStaticRepository repository) {
        // Assigned from outside the class, so WebPageVM must keep this field non-private; null is
        // stored unchanged.
        instance.repository = repository;
    }
}
