/*
 * An empty abstract base marked for AutoValue generation, declaring no properties.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueBase {}
