/*
 * Maps a throwable to a NavigationEvent, with or without a context event. ErrorMappingDefaults
 * provides the context-free mapError by passing a null context.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

import navigation.screen.NavigationEvent;

public interface ErrorMapping {

    NavigationEvent mapError(Throwable throwable);
    NavigationEvent mapErrorWithContext(Throwable throwable, final NavigationEvent context);

  final   class ErrorMappingDefaults {
      public static NavigationEvent mapError(ErrorMapping mapping, Throwable throwable) {
           Intrinsics.checkNotNullParameter(throwable, "throwable");
          return   mapping.mapErrorWithContext(throwable, null);
       }
    }
}
