/*
 * Type-level annotation whose required components element lists Route values.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface TypeCatalog {
    Route[] components();
}
