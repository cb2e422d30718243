/*
 * Immutable category value whose numeric id, name and color are set once in the constructor.
 */
package app.database;

/**
 * Category embedded in ArticleDb as category_id, category_name and category_color.
 */
public final class CategoryDb {

    private final int id;

    private final String name;

    /**
     * Color is held as a plain int with no range check.
     */
    private final int color;

    public CategoryDb(int id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getColor() {
        return this.color;
    }
}
