/*
 * Runtime-visible method annotation whose single string value is optional and defaults to an empty
 * string.
 */
package sb;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OPTIONS {
    String value() default "";
}
