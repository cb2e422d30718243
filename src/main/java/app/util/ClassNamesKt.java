/*
 * Helpers that return a Kotlin class's Java canonical or simple name, rejecting a null class.
 */
package app.util;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ClassNamesKt {
   public static final <T> String canonicalNameOf(KClass<T> kClass) {
      Intrinsics.checkParameterIsNotNull(kClass, "$receiver");
      // getCanonicalName is null for local and anonymous classes, and the next check then throws
      // instead of returning it.
      String canonicalName = JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
      Intrinsics.checkExpressionValueIsNotNull(canonicalName, "java.canonicalName");
      return canonicalName;
   }

   public static final <T> String simpleNameOf(KClass<T> kClass) {
      Intrinsics.checkParameterIsNotNull(kClass, "$receiver");
      String simpleName = JvmClassMappingKt.getJavaClass(kClass).getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "java.simpleName");
      return simpleName;
   }
}
