/*
 * Value key for an image set, built from a source id, an optional large id and an id, with
 * equality, hashing and text form over all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSetKey {
    public final long id;
    public final Long largeId;
    public final long sourceId;

    public ImageSetKey(long j, Long l, long j2) {
        this.sourceId = j;
        this.largeId = l;
        this.id = j2;
    }

    // Default-argument constructor: bit 4 of the mask resets id to 0.
    public ImageSetKey(long j, Long l, long j2, int i) {
        // For example, mask 4 with j2 = 7 gives id 0, while mask 0 keeps 7; other mask bits change
        // nothing here.
        long id = (i & 4) != 0 ? 0L : j2;
        this.sourceId = j;
        this.largeId = l;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageSetKey) {
            ImageSetKey other = (ImageSetKey) obj;
            if (this.sourceId != other.sourceId) {
                return false;
            }
            // largeId is boxed, so areEqual compares values and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.largeId, other.largeId)) {
                return false;
            }
            return this.id == other.id;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Long l = this.largeId;
        // Combines the fields with multiplier 31; a null largeId contributes 0.
        return (((Long.hashCode(this.sourceId) * 31) + (l == null ? 0 : l.hashCode())) * 31) + Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // The output is labeled AmberImageSet rather than with the class name, which matters when
        // searching logs.
        StringBuilder sb = new StringBuilder("AmberImageSet(sourceId=");
        sb.append(this.sourceId);
        sb.append(", largeId=");
        sb.append(this.largeId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
