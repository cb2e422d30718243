package app.error;

import kotlin.jvm.internal.Intrinsics;

import navigation.Destination;
import navigation.screen.NavigationEvent;

/**
 * Maps errors to navigation destinations, with or without a navigation context.
 */
public interface ErrorMapping {

    Destination mapError(Throwable throwable);
    Destination mapErrorWithContext(Throwable throwable, final NavigationEvent context);

  final   class ErrorMappingDefaults {
      /**
       * Passes a null context to mapErrorWithContext, so implementations must accept null there.
       */
      public static Destination mapError(ErrorMapping $this, Throwable throwable) {
           Intrinsics.checkNotNullParameter(throwable, "throwable");
          return   $this.mapErrorWithContext(throwable, null);
       }
    }
}
