/*
 * Describes one kind of value that can be stored in and read from an Android Bundle under a string
 * key, parsed from a string and given a name; the nullable flag is fixed at construction. Shared
 * instances are held as static constants.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleValueType {

    public final boolean nullable;

    public BundleValueType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract Object get(Bundle bundle, String key);

    public abstract String getName();

    public abstract Object parseValue(String value);

    public abstract void put(Bundle bundle, String key, Object value);

    @Override
    public String toString() {
        // Delegates to getName, so a type prints as its name in logs and string concatenation.
        return getName();
    }

    public static final qu COMPANION = new qu(1);
    public static final BundleValueType ONE_INSTANCE = new RV();
    public static final BundleValueType SECOND_INSTANCE = new UV();
    public static final BundleValueType THIRD_INSTANCE = new QV();
    public static final BundleValueType FOURTH_INSTANCE = new TV();
    public static final BundleValueType FIFTH_INSTANCE = new SV();
    public static final BundleValueType SIXTH_INSTANCE = new PV();
    public static final BundleValueType SEVENTH_INSTANCE = new OV();
    public static final BundleValueType EIGHTH_INSTANCE = new NV(0);
    public static final BundleValueType NINTH_INSTANCE = new MV(0);
    public static final BundleValueType TENTH_INSTANCE = new NV(1);
    public static final BundleValueType ELEVENTH_INSTANCE = new MV(1);
}
