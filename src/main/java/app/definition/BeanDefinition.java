/*
 * Describes one dependency registration: a factory from Arguments to an instance, the primary type
 * and extra bound types it can be looked up by, a qualified path, its kind, eager and override
 * flags, and free-form attributes. typeName and allTypes are derived in the constructor. bind
 * changes an existing instance by appending to types. equals, hashCode and toString build on name,
 * type, path and attributes, and copy and copyWithDefaults make new instances.
 */
package app.definition;

import app.arguments.Arguments;
import app.util.ClassNamesKt;
import errors.StateException;
import qualifiedname.QualifiedName;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BeanDefinition<T> {
    /**
     * Holds primaryType first, then the types given at construction; primary A with types [B, C]
     * gives [A, B, C].
     */
    private final List<KClass<?>> allTypes;
    private final Function1<Arguments, T> definition;
    private final DefinitionKind kind;
    private final String name;
    private final KClass<?> primaryType;
    private final QualifiedName path;
    private final boolean eager;
    private final String typeName;
    /**
     * Not final, because bind replaces it with a longer list.
     */
    private List<? extends KClass<?>> types;
    private final boolean allowOverride;
    private final HashMap<String, Object> attributes;

    /**
     * Set mask bits swap in defaults: bit 1 gives name "", bit 4 an empty types list, bit 8 the
     * root path, bit 16 Single, bits 32 and 64 false flags, and bit 128 an empty HashMap.
     * primaryType and definition have no default. Mask 17 yields name "" and kind Single, with
     * everything else as passed.
     */
    public BeanDefinition(String name, KClass primaryType, List types, QualifiedName path, DefinitionKind kind, boolean eager, boolean allowOverride, HashMap attributes, Function1 definition, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : name, primaryType, (mask & 4) != 0 ? new ArrayList() : types, (mask & 8) != 0 ? QualifiedName.factory.root() : path, (mask & 16) != 0 ? DefinitionKind.Single : kind, (mask & 32) != 0 ? false : eager, (mask & 64) != 0 ? false : allowOverride, (mask & 128) != 0 ? new HashMap() : attributes, definition);
    }

    public BeanDefinition(String name, KClass<?> primaryType, java.util.List<? extends KClass<?>> types, QualifiedName path, DefinitionKind kind, boolean eager, boolean allowOverride, HashMap<String, Object> attributes, Function1<? super Arguments, ? extends T> definition) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(primaryType, "primaryType");
        Intrinsics.checkParameterIsNotNull(types, "types");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(kind, "kind");
        Intrinsics.checkParameterIsNotNull(attributes, "attributes");
        Intrinsics.checkParameterIsNotNull(definition, "definition");
        this.name = name;
        this.primaryType = primaryType;
        this.types = types;
        this.path = path;
        this.kind = kind;
        this.eager = eager;
        this.allowOverride = allowOverride;
        this.attributes = attributes;
        this.definition = (Function1<Arguments, T>) definition;
        // hashCode uses this canonical name in place of primaryType.
        this.typeName = ClassNamesKt.canonicalNameOf(primaryType);
        this.allTypes = CollectionsKt.plus(CollectionsKt.listOf(primaryType), this.types);
    }

    /**
     * The unchecked cast lets any Throwable be thrown without a throws clause. Because it never
     * returns, the RuntimeException return type only serves to let callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final String typesLabel() {
        // Joins canonical names with ", " and no limit, so types [a.B, c.D] render as "(a.B,
        // c.D)".
        return "(" + CollectionsKt.joinToString(this.types, ", ", "", "", -1, "...", TypeNameMapper.instance) + ")";
    }

    /**
     * Set mask bits keep this definition's field instead of the argument: mask 32 takes every
     * argument except eager, which comes from the original. The marker is ignored.
     */
    public static BeanDefinition copyWithDefaults(BeanDefinition beanDefinition, String name, KClass primaryType, List types, QualifiedName path, DefinitionKind kind, boolean eager, boolean allowOverride, HashMap attributes, Function1 definition, int mask, Object marker) {
        return beanDefinition.copy((mask & 1) != 0 ? beanDefinition.name : name, (mask & 2) != 0 ? beanDefinition.primaryType : primaryType, (mask & 4) != 0 ? beanDefinition.types : types, (mask & 8) != 0 ? beanDefinition.path : path, (mask & 16) != 0 ? beanDefinition.kind : kind, (mask & 32) != 0 ? beanDefinition.eager : eager, (mask & 64) != 0 ? beanDefinition.allowOverride : allowOverride, (mask & 128) != 0 ? beanDefinition.attributes : attributes, (mask & 256) != 0 ? beanDefinition.definition : definition);
    }

    public final BeanDefinition<?> bind(KClass<?> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Accepts clazz only when primaryType is that type or a subtype of it, for example an
        // interface the primary type implements.
        if (JvmClassMappingKt.getJavaClass(clazz).isAssignableFrom(JvmClassMappingKt.getJavaClass(this.primaryType))) {
            // Appends by building a new list, and returns this same instance rather than a copy.
            this.types = CollectionsKt.plus(this.types, clazz);
            return this;
        }
        // A non-assignable type fails with StateException, naming the type and this definition.
        throw rethrow(new StateException("Can't bind type '" + clazz + "' for definition " + this));
    }

    public final BeanDefinition<T> copy(String name, KClass<?> primaryType, List<? extends KClass<?>> types, QualifiedName path, DefinitionKind kind, boolean eager, boolean allowOverride, HashMap<String, Object> attributes, Function1<? super Arguments, ? extends T> definition) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(primaryType, "primaryType");
        Intrinsics.checkParameterIsNotNull(types, "types");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(kind, "kind");
        Intrinsics.checkParameterIsNotNull(attributes, "attributes");
        Intrinsics.checkParameterIsNotNull(definition, "definition");
        // The constructor recomputes typeName and allTypes from the new values.
        return new BeanDefinition<>(name, primaryType, types, path, kind, eager, allowOverride, attributes, definition);
    }

    public final boolean getAllowOverride() {
        return this.allowOverride;
    }

    /**
     * Equality uses name, primaryType, path and attributes only; kind, types, the eager and
     * override flags and the factory do not affect it.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof BeanDefinition) {
            String str = this.name;
            BeanDefinition beanDefinition = (BeanDefinition) obj;
            if (Intrinsics.areEqual(str, beanDefinition.name) && Intrinsics.areEqual(this.primaryType, beanDefinition.primaryType) && Intrinsics.areEqual(this.path, beanDefinition.path) && Intrinsics.areEqual(this.attributes, beanDefinition.attributes)) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    public final HashMap<String, Object> getAttributes() {
        return this.attributes;
    }

    public final List<KClass<?>> getAllTypes() {
        return this.allTypes;
    }

    public final Function1<Arguments, T> getDefinition() {
        return this.definition;
    }

    @Override
    public int hashCode() {
        // Uses the same four properties as equals, with typeName standing in for primaryType, so
        // equal definitions hash alike.
        return ((this.name.hashCode() * 31 + this.typeName.hashCode()) * 31 + this.attributes.hashCode()) * 31 + this.path.hashCode();
    }

    public final DefinitionKind getKind() {
        return this.kind;
    }

    public final String getName() {
        return this.name;
    }

    public final KClass<?> getPrimaryType() {
        return this.primaryType;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final boolean isEager() {
        return this.eager;
    }

    public final boolean canResolveFrom(BeanDefinition<?> other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        // Decided by other's path, which is asked isAncestorOrSelf about this definition's path.
        return other.path.isAncestorOrSelf(this.path);
    }

    @Override
    public String toString() {
        // A Single named "x" of class a.B bound to c.D at the root path prints Single
        // [name='x',class='a.B', binds~(c.D)]. The name part is left out when the name is empty,
        // the binds part when types is empty, and the path part when the path is root.
        String namePart = this.name.length() == 0 ? "" : "name='" + this.name + "',";
        String classPart = "class='" + JvmClassMappingKt.getJavaClass(this.primaryType).getCanonicalName() + "'";
        return this.kind + " [" + namePart + classPart + (this.types.isEmpty() ? "" : ", binds~" + typesLabel())
                + (!Intrinsics.areEqual(this.path, QualifiedName.factory.root()) ? ", path:'" + this.path + "'" : "") + "]";
    }
}
