package module;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import wa.b_2;

/**
 * Holds one module's path and flags, the definitions registered in it, and its child modules; both
 * lists start empty and are mutable through the getters.
 */
public final class ModuleDefinition {
    private final boolean d;
    private final ArrayList<hb.a_2<?>> a;
    private final boolean e;
    private final String path;
    private final ArrayList<ModuleDefinition> b;
    private final b_2 koinContext;

    public ModuleDefinition(String path, boolean createdAtStart, boolean override, b_2 koinContext) {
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
    public final boolean a() {
        return this.d;
    }

    public final ArrayList<hb.a_2<?>> b() {
        return this.a;
    }

    public final b_2 c() {
        return this.koinContext;
    }

    /**
     * Returns the override flag given to the constructor.
     */
    public final boolean d() {
        return this.e;
    }

    public final String e() {
        return this.path;
    }

    public final ArrayList<ModuleDefinition> f() {
        return this.b;
    }

    public String toString() {
        return "ModuleDefinition[" + this.path + "]";
    }
}
