/*
 * Represents a dotted name as a chain of immutable nodes, each holding one segment and an optional
 * link to its parent name. Factory.root() supplies the empty-named starting node, and child()
 * builds new nodes from a segment and a parent. equals and hashCode compare and hash recursively
 * along the parent chain, toString joins the segments with dots, and isAncestorOrSelf walks up the
 * other name's chain looking for this one.
 */
package qualifiedname;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QualifiedName {

    /**
     * Shared entry point for building names; its only shown method is root(), which yields a root
     * name with no parent.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Single segment of the name; the constructor rejects null, so it is never null.
     */
    private final String name;
    /**
     * Link to the enclosing name; null marks the top of the chain, as for root().
     */
    private final QualifiedName parent;

    public final QualifiedName getParent() {
        return this.parent;
    }

    /**
     * Returns true if other equals this, or if any name up other's parent chain does; it finds
     * this by recursing on other.parent. Example: with r = root(), a = ("x", r) and b = ("y", a),
     * a.isAncestorOrSelf(b) fails the equality test, recurses on a and returns true;
     * b.isAncestorOrSelf(a) climbs to r, whose parent is null, and returns false.
     */
    public final boolean isAncestorOrSelf(QualifiedName other) {
        Intrinsics.checkParameterIsNotNull(other, "p");
        if (!Intrinsics.areEqual(this, other)) {
            QualifiedName otherParent = other.parent;
            if (otherParent == null || !isAncestorOrSelf(otherParent)) {
                return false;
            }
        }
        return true;
    }

    public QualifiedName(String name, QualifiedName parent) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.parent = parent;
    }

    // Default-argument constructor: bit 2 of the mask selects a null parent.
    public QualifiedName(String name, QualifiedName parent, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, (mask & 2) != 0 ? null : parent);
    }

    /**
     * Fills omitted arguments from the receiver: mask bit 1 takes its name and bit 2 takes its
     * parent. A mask of 3 therefore yields a new node equal to the receiver.
     */
    public static QualifiedName child$default(QualifiedName qualifiedName, String name, QualifiedName parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = qualifiedName.name;
        }
        if ((mask & 2) != 0) {
            parent = qualifiedName.parent;
        }
        return qualifiedName.child(name, parent);
    }

    /**
     * The new node's parent is the argument given, not the receiver.
     */
    public final QualifiedName child(String name, QualifiedName parent) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        return new QualifiedName(name, parent);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final QualifiedName root() {
            return new QualifiedName("", null, 2, null);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof QualifiedName && Intrinsics.areEqual(this.name, ((QualifiedName) other).name) && Intrinsics.areEqual(this.parent, ((QualifiedName) other).parent);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the name's hash with the parent's hash, recursing up the chain, so names that are
        // equal field by field hash alike.
        return ((this.name != null ? this.name.hashCode() : 0) * 31) + (this.parent != null ? this.parent.hashCode() : 0);
    }

    @Override
    public String toString() {
        QualifiedName qualifiedName = this.parent;
        boolean hasPrefix = true;
        String prefix = qualifiedName != null ? qualifiedName.toString() : null;
        if (prefix == null) {
            prefix = "";
        }
        // An empty prefix, as from a root(), is dropped so no leading dot appears: child
        // "x" of root() prints "x".
        if (prefix.length() <= 0) {
            hasPrefix = false;
        }
        return hasPrefix ? prefix + "." + this.name : this.name;
    }
}
