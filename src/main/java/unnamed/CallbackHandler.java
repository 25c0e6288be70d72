/*
 * Declares dispatch and transform callbacks keyed by an object and a Kotlin property.
 */
package unnamed;
import kotlin.reflect.KProperty;

public interface CallbackHandler {
    void dispatch(Object obj, KProperty arrays2, Object obj2);

    Object transform(Object obj, KProperty arrays2);
}
