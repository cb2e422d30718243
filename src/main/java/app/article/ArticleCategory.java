/*
 * Immutable, Serializable category record of an id, a name and a color, with value equality over
 * all three fields.
 */
package app.article;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleCategory implements Serializable {

    private final int id;

    private final String name;

    /**
     * Stored as a plain int and added unchanged as the last term of hashCode.
     */
    private final int color;

    public ArticleCategory(int id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleCategory)) {
            return false;
        }
        ArticleCategory articleCategory = (ArticleCategory) obj;
        return this.id == articleCategory.id && Intrinsics.areEqual(this.name, articleCategory.name) && this.color == articleCategory.color;
    }

    /**
     * Worked case: id 1, name "A" (hash 65) and color 0 give (1*31+65)*31+0 = 2976.
     */
    public int hashCode() {
        return (((this.id * 31) + this.name.hashCode()) * 31) + this.color;
    }

    public String toString() {
        return "ArticleCategory(id=" + this.id + ", name=" + this.name + ", color=" + this.color + ')';
    }
}
