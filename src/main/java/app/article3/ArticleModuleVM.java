/*
 * Immutable module data holding a non-null name and a visibility flag, with getters and equality
 * over both fields.
 */
package app.article3;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI data for the module an article belongs to
 */
public final class ArticleModuleVM {

    private final String name;
    private final boolean visible;

    public ArticleModuleVM(final String name, final boolean visible) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.visible = visible;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleModuleVM)) {
            return false;
        } else {
            ArticleModuleVM that = (ArticleModuleVM) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                return this.visible == that.visible;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Visible adds 1 or 0, so two modules that differ only in visibility hash as h*31+1 and
        // h*31.
        return result * 31 + (this.visible ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ArticleModuleVM(name=" + this.name + ", visible=" + this.visible + ")";
    }
}
