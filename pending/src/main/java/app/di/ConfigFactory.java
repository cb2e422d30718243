package app.di;

import app.arguments.Arguments;
import config.ConfigHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory; each lookup returns a new ConfigHolder with no resolved dependencies.
 */
final class ConfigFactory extends Lambda<ConfigHolder> implements Function1<Arguments, ConfigHolder> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        super(1);
    }

    @Override
    public final ConfigHolder invoke(Arguments it) {
        return new ConfigHolder();
    }
}
