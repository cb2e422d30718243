package ru.s7.btoaintouch.data.network.model.articles;

/**
 * Category as the API sends it; color is "RRGGBB" without a leading "#".
 */
public final class ArticleCategoryEntity {
    /**
     * Every field is nullable and none is checked here.
     */
    private final Integer id;
    private final String name;
    private final String color;

    public ArticleCategoryEntity(Integer id, String name, String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getColor() {
        // Color.parseColor needs a "#" added in front, e.g. "1A2B3C" becomes "#1A2B3C".
        return this.color;
    }
}
