/*
 * Provides AchievementsTiming objects that are built from an Android Context. get() obtains the
 * Context from its provider and forwards it to AppModule's providesAchievementsTiming. The static
 * create and provides methods expose the same steps without needing an instance of this factory.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.achievements.AchievementsTiming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAchievementsTimingFactory implements Factory<AchievementsTiming> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAchievementsTimingFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AchievementsTiming get() {
    // The Context is requested anew on each call; this class keeps no reference to it beyond the
    // provider.
    return providesAchievementsTiming(module, contextProvider.get());
  }

  public static AppModule_ProvidesAchievementsTimingFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAchievementsTimingFactory(module, contextProvider);
  }

  public static AchievementsTiming providesAchievementsTiming(AppModule instance, Context context) {
    // A null return makes this line throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAchievementsTiming(context));
  }
}
