package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {
    /**
     * Query parameter name; runtime retention lets it be read by reflection.
     */
    String value();

    /**
     * Specifies whether the argument value to the annotated method parameter is already URI encoded.
     */
    boolean encoded() default false;
}
