/*
 * Sets the ksemNavigator field of an existing KsemUseCase. injectMembers draws a navigator from
 * the stored provider. The static injectKsemNavigator does the assignment and is also called
 * directly by KsemUseCase_Factory after construction.
 */
package app.core.ksem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KsemUseCase_MembersInjector implements MembersInjector<KsemUseCase> {
  private final Provider<KsemNavigatorInterface> ksemNavigatorProvider;

  public KsemUseCase_MembersInjector(Provider<KsemNavigatorInterface> ksemNavigatorProvider) {
    this.ksemNavigatorProvider = ksemNavigatorProvider;
  }

  public static MembersInjector<KsemUseCase> create(
      Provider<KsemNavigatorInterface> ksemNavigatorProvider) {
    return new KsemUseCase_MembersInjector(ksemNavigatorProvider);
  }

  @Override
  public void injectMembers(KsemUseCase instance) {
    injectKsemNavigator(instance, ksemNavigatorProvider.get());
  }

  public static void injectKsemNavigator(KsemUseCase instance,
      KsemNavigatorInterface ksemNavigator) {
    // A direct field write, which works because the field is reachable from this package.
    instance.ksemNavigator = ksemNavigator;
  }
}
