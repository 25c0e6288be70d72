/*
 * Empty abstract base, marked with AutoValue, that declares no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValueBase {
}
