/*
 * Combines CameraX configurations. mergeConfigs folds two possibly null Config objects into one
 * OptionsBundle, and isMatchingPriority tests whether two option priorities share a kind.
 */
package app.camera.config;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import java.util.Set;

public final class ConfigMerger {

    /**
     * True only for (ALWAYS_OVERRIDE, ALWAYS_OVERRIDE) or (REQUIRED, REQUIRED). For example,
     * (REQUIRED, ALWAYS_OVERRIDE), any other equal pair, or any null gives false.
     */
    public static boolean isMatchingPriority(Config.OptionPriority priority,
            Config.OptionPriority otherPriority) {
        if ((priority == Config.OptionPriority.ALWAYS_OVERRIDE)
                && (otherPriority == Config.OptionPriority.ALWAYS_OVERRIDE)) {
            return true;
        }
        if ((priority == Config.OptionPriority.REQUIRED)
                && (otherPriority == Config.OptionPriority.REQUIRED)) {
            return true;
        }
        return false;
    }

    public static Config mergeConfigs(Config config, Config otherConfig) {
        if ((config == null) && (otherConfig == null)) {
            return OptionsBundle.emptyBundle();
        }

        // otherConfig is the base. When it is null but config is not, the loop below starts from
        // an empty mutable bundle.
        MutableOptionsBundle mob =
                otherConfig != null
                ? MutableOptionsBundle.from(otherConfig)
                : MutableOptionsBundle.create();

        if (config != null) {
            Set<Config.Option<?>> opts = config.c();
            // Each option of config goes to mob.k together with config.e(opt), typed as an
            // OptionPriority, and config.a(opt). By then the base already holds otherConfig's
            // entries.
            for (Config.Option<?> opt : opts) {
                Config.OptionPriority priority1 = config.e(opt);
                mob.k(opt, priority1, config.a(opt));
            }
        }

        return OptionsBundle.from(mob);
    }
}
