/*
 * Reaches the Config behind a ReadableConfig through getConfig() and forwards exactly one call to
 * it per helper. getConfig() is called afresh on every use, so each helper acts on whatever Config
 * it returns at that moment.
 */
package app.camera.config;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public final class ReadableConfigAccessors {

    public static boolean containsOption(ReadableConfig readableConfig, Config.Option<?> key) {
        return readableConfig.getConfig().b(key);
    }

    public static void setOptionMatcher(ReadableConfig readableConfig, String id, Config.OptionMatcher matcher) {
        readableConfig.getConfig().l(id, matcher);
    }

    public static Config.OptionPriority getOptionPriority(ReadableConfig readableConfig, Config.Option<?> key) {
        return readableConfig.getConfig().e(key);
    }

    public static Set<Config.OptionPriority> getPriorityValues(ReadableConfig readableConfig, Config.Option<?> key) {
        return readableConfig.getConfig().u(key);
    }

    public static Set<Config.Option<?>> getOptionKeys(ReadableConfig readableConfig) {
        return readableConfig.getConfig().c();
    }

    /**
     * The result comes back as Object, so callers must cast it; a wrong cast fails with
     * ClassCastException at the call site.
     */
    public static Object retrieveOption(ReadableConfig readableConfig, Config.Option<?> key) {
        return readableConfig.getConfig().a(key);
    }

    public static Object retrieveOptionWithDefault(ReadableConfig readableConfig, Config.Option<?> key, Object valueIfMissing) {
        return readableConfig.getConfig().d(key, valueIfMissing);
    }

    /**
     * Despite its name, valueIfAbsent is the option key, passed to m together with the requested
     * priority. This form has no fallback value.
     */
    public static Object retrieveOptionWithPriority(ReadableConfig readableConfig, Config.Option<?> valueIfAbsent, Config.OptionPriority priority) {
        return readableConfig.getConfig().m(valueIfAbsent, priority);
    }
}
