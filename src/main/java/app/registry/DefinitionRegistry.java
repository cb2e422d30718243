/*
 * Stores definitions in insertion order and finds them either by type or by name plus type. Each
 * search returns a new list that the caller may keep.
 */
package app.registry;

import app.definition.BeanDefinition;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.reflect.KClass;

/**
 * Every declared definition; declaring an equal definition again replaces the earlier one.
 */
public final class DefinitionRegistry {
    private final Set<BeanDefinition<?>> entries = new LinkedHashSet<>();

    public final void register(BeanDefinition<?> definition) {
        // Removing first is what makes this a replacement. Adding an equal element to a set leaves
        // the old object in place, so without this step the new definition would be dropped. It
        // also moves the definition to the end of the order.
        entries.remove(definition);
        entries.add(definition);
    }

    public final Set<BeanDefinition<?>> getEntries() {
        return entries;
    }

    public final List<BeanDefinition<?>> searchByName(String name, KClass<?> clazz) {
        List<BeanDefinition<?>> found = new ArrayList<>();
        for (BeanDefinition<?> definition : entries) {
            if (definition.getName().equals(name) && definition.getAllTypes().contains(clazz)) {
                found.add(definition);
            }
        }
        return found;
    }

    public final List<BeanDefinition<?>> searchByType(KClass<?> clazz) {
        List<BeanDefinition<?>> found = new ArrayList<>();
        for (BeanDefinition<?> definition : entries) {
            if (definition.getAllTypes().contains(clazz)) {
                found.add(definition);
            }
        }
        return found;
    }
}
