package items;

import java.util.Objects;

/**
 * Module label of an article row; hidden when the module has no name.
 */
public final class ModuleItem {
    private final String name;
    private final boolean visible;

    public ModuleItem(String name, boolean visible) {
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
    public boolean equals(Object obj) {
        return obj instanceof ModuleItem && Objects.equals(name, ((ModuleItem) obj).name) && visible == ((ModuleItem) obj).visible;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, visible);
    }
}
