/*
 * Returns the App object that ContextModule's providesApplication supplies, and rejects a null
 * result with a NullPointerException. The factory has no dependencies other than the module it
 * stores.
 */
package injection.module;

import com.quatefen.solarapp.android.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidesApplicationFactory implements Factory<App> {
  private final ContextModule module;

  public ContextModule_ProvidesApplicationFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    // The module is asked on each call, so any single shared App comes from the module itself.
    return providesApplication(module);
  }

  public static ContextModule_ProvidesApplicationFactory create(ContextModule module) {
    return new ContextModule_ProvidesApplicationFactory(module);
  }

  public static App providesApplication(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
