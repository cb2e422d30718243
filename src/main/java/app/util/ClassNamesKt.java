package app.util;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ClassNamesKt {
   /**
    * Both functions throw if the Java class has no such name; a local or anonymous class has a
    * null canonical name and an anonymous class an empty simple name.
    */
   public static final <T> String canonicalNameOf(KClass<T> $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      String canonicalName = JvmClassMappingKt.getJavaClass($receiver).getCanonicalName();
      Intrinsics.checkExpressionValueIsNotNull(canonicalName, "java.canonicalName");
      return canonicalName;
   }

   public static final <T> String simpleNameOf(KClass<T> $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      String simpleName = JvmClassMappingKt.getJavaClass($receiver).getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "java.simpleName");
      return simpleName;
   }
}
