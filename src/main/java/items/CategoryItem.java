package items;

import java.util.Objects;

/**
 * Category badge of an article row: name, tint color and whether it is shown.
 */
public final class CategoryItem {
    private final String name;
    private final int color;
    private final boolean visible;

    public CategoryItem(String name, int color, boolean visible) {
        this.name = name;
        this.color = color;
        this.visible = visible;
    }

    public final String getName() {
        return this.name;
    }

    public final int getColor() {
        return this.color;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        CategoryItem other = (CategoryItem) obj;
        return Objects.equals(name, other.name) && color == other.color && visible == other.visible;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, color, visible);
    }
}
