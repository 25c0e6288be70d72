/*
 * Flag fixed to the name measurement.test.double_flag whose raw string value is turned into a
 * Double; text that does not parse yields null and is logged rather than thrown.
 */
package unnamed;

import android.util.Log;

public final class DoubleFlag extends Flag {
    public DoubleFlag(ParamBuilder phenotypeFactory, Double defaultValue) {
        super(phenotypeFactory, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object parseValue(Object obj) {
        Double value;
        try {
            value = Double.parseDouble((String) obj);
        } catch (NumberFormatException unused) {
            String name = getName();
            int nameLength = String.valueOf(name).length();
            String valueOf = (String) obj;
            // The 27 is the fixed text: 25 chars of "Invalid double value for " plus 2 of ": ".
            StringBuilder sb = new StringBuilder(nameLength + 27 + valueOf.length());
            sb.append("Invalid double value for ");
            sb.append(name);
            sb.append(": ");
            sb.append(valueOf);
            Log.e("PhenotypeFlag", sb.toString());
            value = null;
        }
        return value;
    }
}
