/*
 * Gives a ServiceAVM an inverters repository and an SnResolver. injectMembers reads the inverters
 * provider first, then the resolver provider, and passes each value to its static setter; those
 * setters assign the fields directly and can set either field alone, for instance in a test.
 */
package com.quatefen.solarapp.android.vm.pro;

import com.quatefen.solarapp.android.util.SnResolver;

import common.repository.InvertersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAVM_MembersInjector implements MembersInjector<ServiceAVM> {
    private final Provider<InvertersRepository> invertersRepositoryProvider;

    private final Provider<SnResolver> snResolverProvider;

    /**
     * No null checks here; a null provider fails only when injectMembers calls get on it.
     */
    public ServiceAVM_MembersInjector(Provider<InvertersRepository> invertersRepositoryProvider,
            Provider<SnResolver> snResolverProvider) {
        this.invertersRepositoryProvider = invertersRepositoryProvider;
        this.snResolverProvider = snResolverProvider;
    }

    public static MembersInjector<ServiceAVM> create(
            Provider<InvertersRepository> invertersRepositoryProvider,
            Provider<SnResolver> snResolverProvider) {
        return new ServiceAVM_MembersInjector(invertersRepositoryProvider, snResolverProvider);
    }

    @Override
    public void injectMembers(ServiceAVM instance) {
        injectInvertersRepository(instance, invertersRepositoryProvider.get());
        injectSnResolver(instance, snResolverProvider.get());
    }

    public static void injectInvertersRepository(ServiceAVM instance,
            InvertersRepository invertersRepository) {
        instance.invertersRepository = invertersRepository;
    }

    public static void injectSnResolver(ServiceAVM instance, SnResolver snResolver) {
        // Assigned from outside ServiceAVM, so the field must stay non-private there; a null
        // argument is stored unchanged.
        instance.snResolver = snResolver;
    }
}
