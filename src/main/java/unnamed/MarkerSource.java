/*
 * Adds no members to ObjectEncoder; it only gives implementers a narrower type.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public interface MarkerSource extends ObjectEncoder {
}
