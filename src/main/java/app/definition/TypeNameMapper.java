/*
 * Maps a KClass to its Java canonical name; BeanDefinition.typesLabel passes the shared instance
 * to joinToString.
 */
package app.definition;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

final class TypeNameMapper extends Lambda<String> implements Function1<KClass<?>, String> {
    public static final TypeNameMapper instance = new TypeNameMapper();

    TypeNameMapper() {
        // Arity 1, for the single KClass argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(KClass<?> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "it");
        String canonicalName = JvmClassMappingKt.getJavaClass(clazz).getCanonicalName();
        // getCanonicalName gives null for local and anonymous classes, and this check then throws.
        Intrinsics.checkExpressionValueIsNotNull(canonicalName, "it.java.canonicalName");
        return canonicalName;
    }
}
