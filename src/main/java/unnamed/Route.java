/*
 * Meta-annotation carrying a path, a target class, and optional group and description strings.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
public @interface Route {
    String path();

    Class target();

    String group() default "";

    String description() default "";
}
