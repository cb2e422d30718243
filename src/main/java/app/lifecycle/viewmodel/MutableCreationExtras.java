/*
 * Writable CreationExtras kept in the base class's map. set stores a key-value pair, and get reads
 * it back with an unchecked cast to the key's type. The copying constructor starts from another
 * extras' entries. The no-argument constructor goes through the masked constructor with bit 0 set,
 * so it starts from CreationExtras.Empty.
 */
package app.lifecycle.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this((CreationExtras) null, 1, (DefaultConstructorMarker) null);
    }

    public final <T> void set(CreationExtras.Key<T> key, T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Map put semantics: setting an existing key replaces its value.
        getMap$lifecycle_viewmodel_release().put(key, value);
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An absent key gives null.
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }

    public MutableCreationExtras(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        // Copies the other extras' entries into this map once, at construction.
        getMap$lifecycle_viewmodel_release().putAll(creationExtras.getMap$lifecycle_viewmodel_release());
    }

    public MutableCreationExtras(CreationExtras creationExtras, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of mask set means the argument was omitted, so Empty is used instead.
        this((mask & 1) != 0 ? CreationExtras.Empty.INSTANCE : creationExtras);
    }
}
