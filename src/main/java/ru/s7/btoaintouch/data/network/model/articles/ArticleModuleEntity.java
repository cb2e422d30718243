/*
 * Holds a nullable Integer id and a nullable String name, both fixed at construction.
 */
package ru.s7.btoaintouch.data.network.model.articles;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleModuleEntity {
    private final Integer id;
    private final String name;

    public ArticleModuleEntity() {
        // Mask 3 sets bits 1 and 2, nulling both id and name.
        this(null, null, 3, null);
    }

    public ArticleModuleEntity(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public ArticleModuleEntity(Integer id, String name, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls id and bit 2 nulls name. The marker argument is not read.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
