/*
 * Holds one module's settings: its path, the createdAtStart and override flags, and the AppScope
 * it belongs to. It also holds two lists that start empty, one for bean definitions and one for
 * included modules. The getters return the live lists, so callers fill them in place; toString
 * shows only the path.
 */
package module;

import java.util.ArrayList;

import app.container.AppScope;
import app.definition.BeanDefinition;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleDefinition {
    private final boolean createdAtStart;
    /**
     * This list is created empty, and getDefinitions returns the list itself, so anything added
     * through the getter becomes part of this module.
     */
    private final ArrayList<BeanDefinition<?>> definitions;
    private final boolean override;
    private final String path;
    /**
     * The same holds for included modules: callers add to the list that getIncludes returns.
     */
    private final ArrayList<ModuleDefinition> includes;
    private final AppScope koinContext;

    public ModuleDefinition(String path, boolean createdAtStart, boolean override, AppScope koinContext) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(koinContext, "koinContext");
        this.path = path;
        this.createdAtStart = createdAtStart;
        this.override = override;
        this.koinContext = koinContext;
        this.definitions = new ArrayList<>();
        this.includes = new ArrayList<>();
    }

    public final boolean isCreatedAtStart() {
        return this.createdAtStart;
    }

    public final ArrayList<BeanDefinition<?>> getDefinitions() {
        return this.definitions;
    }

    public final AppScope getKoinContext() {
        return this.koinContext;
    }

    public final boolean isOverride() {
        return this.override;
    }

    public final String getPath() {
        return this.path;
    }

    public final ArrayList<ModuleDefinition> getIncludes() {
        return this.includes;
    }

    public String toString() {
        return "ModuleDefinition[" + this.path + "]";
    }
}
