package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Helpers that turn numeric strings into boxed numbers; integers are tried before floats so "12"
 * becomes an Integer, not a Float.
 */
public final class NumberParsingKt {
   // Returns the string as an Integer or Float when it parses as one, otherwise the string itself.
   public static final Object parseNumeric(String $receiver) {
      Object result = $receiver;
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      if(isIntegerString($receiver)) {
         result = Integer.parseInt($receiver);
      } else if(isFloatString($receiver)) {
         result = Float.parseFloat($receiver);
      }

      return result;
   }

   public static final Object parseIfNumeric(Object $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      // Non-string values are returned unchanged, so callers can pass any object.
      String value = $receiver instanceof String? (String)$receiver : null;
      if(value != null) {
         Object parsed = parseNumeric(value);
         // parseNumeric never returns null, so this check always passes.
         if(parsed != null) {
            $receiver = parsed;
         }
      }

      return $receiver;
   }

   public static final boolean isFloatString(String $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      return StringsKt.toFloatOrNull($receiver) != null;
   }

   public static final boolean isIntegerString(String $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      return StringsKt.toIntOrNull($receiver) != null;
   }
}
