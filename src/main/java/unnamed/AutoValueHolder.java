/*
 * Empty abstract class annotated with AutoValue; it declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueHolder {
}
