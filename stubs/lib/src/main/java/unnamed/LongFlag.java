package unnamed;

import android.util.Log;

/**
 * Stands for the measurement library's obfuscated long phenotype flag (made by
 * ParamBuilder.longParam).
 */
public final class LongFlag extends Flag {
    public LongFlag(ParamBuilder factory, String name, Long defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public Object parseValue(Object obj) {
        try {
            return Long.parseLong((String) obj);
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid long value for " + getName() + ": " + obj);
            return null;
        }
    }
}
