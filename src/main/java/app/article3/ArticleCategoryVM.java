/*
 * Immutable category label data: a non-null name, an int color and a visibility flag, with getters
 * and value equality over all three fields.
 */
package app.article3;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI data for an article category
 */
public final class ArticleCategoryVM {

    private final String name;
    private final int color;
    private final boolean visible;

    public ArticleCategoryVM(final String name, final int color, final boolean visible) {
        // Only the name needs a null check; color and visible are primitives and always have a
        // value.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.color = color;
        this.visible = visible;
    }

    public final int getColor() {
        return this.color;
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
        } else if (!(other instanceof ArticleCategoryVM)) {
            return false;
        } else {
            ArticleCategoryVM that = (ArticleCategoryVM) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.color != that.color) {
                return false;
            } else {
                return this.visible == that.visible;
            }
        }
    }

    @Override
    public int hashCode() {
        // Color is added as its raw int and visible as 1 or 0. For a name hash h, color 5 and
        // visible true, the result is (h*31+5)*31+1. Int overflow wraps, which is harmless for a
        // hash.
        int result = this.name.hashCode();
        result = result * 31 + this.color;
        return result * 31 + (this.visible ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ArticleCategoryVM(name=" + this.name + ", color=" + this.color + ", visible=" + this.visible + ")";
    }

}
