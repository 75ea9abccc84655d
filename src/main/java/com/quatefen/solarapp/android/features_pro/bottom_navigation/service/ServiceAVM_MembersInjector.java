/*
 * Fills the invertersRepository and snResolver fields of a ServiceAVM that already exists, instead
 * of passing them through a constructor. injectMembers pulls one value from each stored provider
 * and hands it to the matching static setter. The setters can also be called directly with ready
 * values, for example in tests.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.service;

import com.quatefen.solarapp.android.util.SnResolver;

import common.repository.InvertersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAVM_MembersInjector implements MembersInjector<ServiceAVM> {
  private final Provider<InvertersRepository> invertersRepositoryProvider;

  private final Provider<SnResolver> snResolverProvider;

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
    // The repository is assigned before the resolver. Because the static setters write the fields
    // directly, those fields must stay accessible from this package.
    injectInvertersRepository(instance, invertersRepositoryProvider.get());
    injectSnResolver(instance, snResolverProvider.get());
  }

  public static void injectInvertersRepository(ServiceAVM instance,
      InvertersRepository invertersRepository) {
    instance.invertersRepository = invertersRepository;
  }

  public static void injectSnResolver(ServiceAVM instance, SnResolver snResolver) {
    instance.snResolver = snResolver;
  }
}
