package app.route;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import qualifiedname.QualifiedName;

/**
 * A routing tree of qualified names.
 */
public final class RouteTree {

    /**
     * Every registered name ends up here, so a name's parents are always present once the name is.
     */
    private final HashSet<QualifiedName> paths = new HashSet();
    private final QualifiedName root = QualifiedName.factory.root();

    public RouteTree() {
        // The root is registered up front, so recursion in register always stops at a name already
        // in the set.
        this.paths.add(this.root);
    }

    /**
     * Resolve a qualified name for the given path and the path
     * of the parent namespace. An empty path resolves to the root.
     *
     * @param aPath     relative path
     * @param aRootPath qualified namespace where we want to resolve the path
     * @return fully resolved qualified name
     */
    public final QualifiedName resolve(String aPath, String aRootPath) {
        Intrinsics.checkParameterIsNotNull(aPath, "path");
        // Only the exact empty string maps to the root; a blank or "." path still goes through the
        // split below.
        if (Intrinsics.areEqual(aPath, "")) {
            return this.root;
        } else {
            // A null or empty root path means aPath is taken as already absolute. Example: "b.c"
            // under "a" becomes "a.b.c".
            String absolutePath = aRootPath == null || aRootPath.length() == 0
                    ? aPath
                    : aRootPath + "." + aPath;
            // Splits on every ".", so "a..b" yields an empty element between "a" and "b" and gives
            // a name with an empty segment.
            List pathElements = StringsKt.split(absolutePath, new String[]{"."}, false, 0);
            QualifiedName tmpRoot = this.root;

            QualifiedName pathElementName;
            // Each element becomes a child of the previous one, starting from the root; names
            // built here are not added to the registered set.
            for (Iterator iterator = pathElements.iterator(); iterator.hasNext(); tmpRoot = pathElementName) {
                String pathElement = (String) iterator.next();
                pathElementName = new QualifiedName(pathElement, tmpRoot);
            }
            return tmpRoot;
        }
    }

    /**
     * Register a qualified name in the routing tree.
     *
     * @param aName fully qualified name; its parents are registered as well
     */
    public final void register(QualifiedName aName) {
        // Registers the name and then each parent in turn, up to the name with no parent.
        Intrinsics.checkParameterIsNotNull(aName, "path");
        this.paths.add(aName);
        QualifiedName parent = aName.getParent();
        if (parent != null) {
            this.register(parent);
        }

    }
}
