/*
 * Serves the OptionCodesViewModel key string as a Provider. Both get() and the static provide()
 * return KeyModule.provide() after passing it through Dagger's
 * Preconditions.checkNotNullFromProvides, which throws if the value is null.
 */
package app.core.unlockcodes;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptionCodesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OptionCodesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OptionCodesViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder class once, when create() first reads it. Every create() call
  // therefore returns the same instance without explicit locking.
  private static final class InstanceHolder {
    private static final OptionCodesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OptionCodesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
