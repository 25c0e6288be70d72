/*
 * Immutable key/value pair implementing the Crashlytics report custom attribute type, with value
 * equality against any implementation of that type.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class CustomAttribute extends CrashlyticsReport.CustomAttribute {
    public final String key;
    public final String value;

    /**
     * The options argument is not stored, and key and value must be non-null because equals and
     * hashCode dereference them.
     */
    public CustomAttribute(String key, String value, AttributeOptions options) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else {
            // Compares through getKey and getValue, so an attribute from another implementation
            // that has the same pair is equal to this one.
            if(other instanceof CrashlyticsReport.CustomAttribute) {
                CrashlyticsReport.CustomAttribute attribute = (CrashlyticsReport.CustomAttribute) other;
                String key = this.key;
                CrashlyticsReport.CustomAttribute that = attribute;
                if(key.equals(that.getKey()) && this.value.equals(that.getValue())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes both hashes with the constant 1000003, and the multiplication wraps in int
        // arithmetic. Equal key and value pairs always hash alike.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder acquisitionEventLabelOrDefault = new StringBuilder("CustomAttribute{key=");
        acquisitionEventLabelOrDefault.append(this.key);
        acquisitionEventLabelOrDefault.append(", value=");
        acquisitionEventLabelOrDefault.append(this.value);
        acquisitionEventLabelOrDefault.append("}");
        return acquisitionEventLabelOrDefault.toString();
    }
}
