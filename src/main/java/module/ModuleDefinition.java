package module;

import java.util.ArrayList;

import app.container.AppScope;
import app.definition.BeanDefinition;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one module's path and flags, the definitions registered in it, and its child modules; both
 * lists start empty and are mutable through the getters.
 */
public final class ModuleDefinition {
    private final boolean d;
    private final ArrayList<BeanDefinition<?>> a;
    private final boolean e;
    private final String path;
    private final ArrayList<ModuleDefinition> b;
    private final AppScope koinContext;

    public ModuleDefinition(String path, boolean createdAtStart, boolean override, AppScope koinContext) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(koinContext, "koinContext");
        this.path = path;
        this.d = createdAtStart;
        this.e = override;
        this.koinContext = koinContext;
        this.a = new ArrayList<>();
        this.b = new ArrayList<>();
    }

    /**
     * Returns the createdAtStart flag given to the constructor.
     */
    public final boolean isCreatedAtStart() {
        return this.d;
    }

    public final ArrayList<BeanDefinition<?>> getDefinitions() {
        return this.a;
    }

    public final AppScope getKoinContext() {
        return this.koinContext;
    }

    /**
     * Returns the override flag given to the constructor.
     */
    public final boolean isOverride() {
        return this.e;
    }

    public final String getPath() {
        return this.path;
    }

    public final ArrayList<ModuleDefinition> getIncludes() {
        return this.b;
    }

    public String toString() {
        return "ModuleDefinition[" + this.path + "]";
    }
}
