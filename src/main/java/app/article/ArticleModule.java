/*
 * Immutable, Serializable module record of an id and a name; two modules are equal only when both
 * fields match.
 */
package app.article;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleModule implements Serializable {

    private final int id;

    private final String name;

    public ArticleModule(int id, String name) {
        this.id = id;
        this.name = name;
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
        if (!(obj instanceof ArticleModule)) {
            return false;
        }
        ArticleModule articleModule = (ArticleModule) obj;
        // Compares the int id first, so the name is read only when the ids agree.
        return this.id == articleModule.id && Intrinsics.areEqual(this.name, articleModule.name);
    }

    /**
     * Computes id*31 plus the name's hash; for id 2 and name "A" that is 2*31+65 = 127.
     */
    public int hashCode() {
        return (this.id * 31) + this.name.hashCode();
    }

    public String toString() {
        return "ArticleModule(id=" + this.id + ", name=" + this.name + ')';
    }
}
