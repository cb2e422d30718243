/*
 * Turns numeric-looking strings into Integer or Float values and leaves everything else untouched.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NumberParsingKt {
   // Returns the string as an Integer or Float when it parses as one, otherwise the string itself.
   public static final Object parseNumeric(String string) {
      Object result = string;
      Intrinsics.checkParameterIsNotNull(string, "$receiver");
      // Integer is tried first, so "12" becomes Integer 12, "1.5" Float 1.5, and "3000000000", too
      // large for int, Float 3.0E9.
      if(isIntegerString(string)) {
         result = Integer.parseInt(string);
      } else if(isFloatString(string)) {
         result = Float.parseFloat(string);
      }

      return result;
   }

   public static final Object parseIfNumeric(Object input) {
      Intrinsics.checkParameterIsNotNull(input, "$receiver");
      // Non-string inputs skip parsing and come back as the same object.
      String value = input instanceof String? (String)input : null;
      if(value != null) {
         Object parsed = parseNumeric(value);
         if(parsed != null) {
            input = parsed;
         }
      }

      return input;
   }

   public static final boolean isFloatString(String string) {
      Intrinsics.checkParameterIsNotNull(string, "$receiver");
      // Parses just to test; the value is discarded and parsed again by the caller.
      return StringsKt.toFloatOrNull(string) != null;
   }

   public static final boolean isIntegerString(String string) {
      Intrinsics.checkParameterIsNotNull(string, "$receiver");
      return StringsKt.toIntOrNull(string) != null;
   }
}
