/*
 * Registers the given Android context in the container and merges properties from an asset file
 * into the container. with declares the context under Context, and also under Application when it
 * is one, then returns the same loader so calls can be chained; bindAndroidProperties loads the
 * asset and pushes its entries into the loader's properties.
 */
package androidext;

import android.app.Application;
import android.content.Context;
import app.container.ModuleLoader;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import kotlin.jvm.internal.Reflection;
import qualifiedname.QualifiedName;

/**
 * Declares the Android context in the container and loads container properties from assets.
 */
public final class KoinAndroidKt {
    public static final ModuleLoader with(ModuleLoader koin, Context androidContext) {
        // The factory ignores its arguments and hands back the context captured here, so every
        // Context lookup yields this one object.
        koin.declareDefinition(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Context.class), new ArrayList<>(),
                QualifiedName.factory.root(), DefinitionKind.Single, false, false, new HashMap<>(), arguments -> androidContext));
        if (androidContext instanceof Application) {
            koin.declareDefinition(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Application.class), new ArrayList<>(),
                    QualifiedName.factory.root(), DefinitionKind.Single, false, false, new HashMap<>(), arguments -> androidContext));
        }
        return koin;
    }

    public static final ModuleLoader bindAndroidProperties(ModuleLoader koin, Context androidContext, String koinPropertyFile) {
        Properties properties = new Properties();
        // A missing asset or read error goes to the catch. putProperties runs only after load
        // succeeds, so a failure leaves the container's properties untouched.
        try (InputStream stream = androidContext.getAssets().open(koinPropertyFile)) {
            properties.load(stream);
            koin.getProperties().putProperties(properties);
        } catch (IOException e) {
            ModuleLoader.Companion.getLogger().logInfo("[Android-Properties] no assets/" + koinPropertyFile);
        }
        return koin;
    }

    // Default-argument bridge: bit 2 of the mask selects the file "koin.properties".
    public static ModuleLoader bindAndroidProperties$default(ModuleLoader koin, Context androidContext, String koinPropertyFile, int mask, Object marker) {
        // For example, mask 3 gives 3 & 2 = 2, so the default name wins; mask 1 gives 0 and keeps
        // the caller's name.
        return bindAndroidProperties(koin, androidContext, (mask & 2) != 0 ? "koin.properties" : koinPropertyFile);
    }
}
