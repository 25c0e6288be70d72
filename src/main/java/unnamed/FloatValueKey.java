package unnamed;

public final class FloatValueKey {

    // The arguments are not kept; every instance compares equal to every other.
    public FloatValueKey(int i, float f) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances of this exact class are equal.
        if (obj == null || FloatValueKey.class != obj.getClass()) {
            return false;
        }
        return Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with all instances being equal.
        return Float.floatToIntBits(0.0F) + 16337;
    }
}
