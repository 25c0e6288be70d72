/*
 * AutoValue-annotated abstract value type with no declared properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueType {
}
