/*
 * Builds AchievementCalculation objects from three dependencies: a NetworkRepository, an
 * Achievements and an AchievementsTiming, each taken from its own Provider. get() resolves all
 * three and hands them to AppModule's providesAchievementsCalculation$app_release, whose result
 * must not be null. create only wraps the providers and does no resolving. The static provides
 * method makes the same module call when the caller already holds the dependencies.
 */
package injection.module;

import com.quatefen.solarapp.android.achievements.AchievementCalculation;
import com.quatefen.solarapp.android.achievements.Achievements;
import com.quatefen.solarapp.android.achievements.AchievementsTiming;

import common.repository.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAchievementsCalculation$app_releaseFactory implements Factory<AchievementCalculation> {
  private final AppModule module;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<Achievements> achievementsProvider;

  private final Provider<AchievementsTiming> achievementsTimingProvider;

  public AppModule_ProvidesAchievementsCalculation$app_releaseFactory(
      AppModule module,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<Achievements> achievementsProvider,
      Provider<AchievementsTiming> achievementsTimingProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.achievementsProvider = achievementsProvider;
    this.achievementsTimingProvider = achievementsTimingProvider;
  }

  @Override
  public AchievementCalculation get() {
    // Java evaluates arguments left to right, so the network repository is resolved first, then
    // achievements, then timing. All three are fetched again on each get(), so reuse depends on
    // how those providers are scoped.
    return providesAchievementsCalculation$app_release(module, networkRepositoryProvider.get(), achievementsProvider.get(), achievementsTimingProvider.get());
  }

  public static AppModule_ProvidesAchievementsCalculation$app_releaseFactory create(
      AppModule module,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<Achievements> achievementsProvider,
      Provider<AchievementsTiming> achievementsTimingProvider) {
    return new AppModule_ProvidesAchievementsCalculation$app_releaseFactory(module, networkRepositoryProvider, achievementsProvider, achievementsTimingProvider);
  }

  public static AchievementCalculation providesAchievementsCalculation$app_release(
      AppModule instance,
      NetworkRepository networkRepository,
      Achievements achievements,
      AchievementsTiming achievementsTiming) {
    // If the module returns null, the check throws NullPointerException instead of letting null
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAchievementsCalculation$app_release(networkRepository, achievements, achievementsTiming));
  }
}
