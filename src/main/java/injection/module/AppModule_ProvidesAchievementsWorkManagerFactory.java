/*
 * Supplies AchievementsWorkManager objects by calling AppModule's providesAchievementsWorkManager,
 * which takes no arguments. The factory keeps only the module.
 */
package injection.module;

import com.quatefen.solarapp.android.achievements.AchievementsWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAchievementsWorkManagerFactory implements Factory<AchievementsWorkManager> {
  private final AppModule module;

  public AppModule_ProvidesAchievementsWorkManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AchievementsWorkManager get() {
    // Every call reaches the module again, so any reuse of one manager must come from the module
    // or from scoping outside this class.
    return providesAchievementsWorkManager(module);
  }

  public static AppModule_ProvidesAchievementsWorkManagerFactory create(AppModule module) {
    return new AppModule_ProvidesAchievementsWorkManagerFactory(module);
  }

  public static AchievementsWorkManager providesAchievementsWorkManager(AppModule instance) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAchievementsWorkManager());
  }
}
