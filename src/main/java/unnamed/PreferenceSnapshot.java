/*
 * Captures a Preference's class name, order and layout resource so that preferences can be
 * compared and hashed by those three values alone.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public class PreferenceSnapshot {
    public String className;
    public int layoutResource;
    public int order;

    public PreferenceSnapshot(Preference preference) {
        this.className = preference.getClass().getName();
        this.order = preference.getOrder();
        this.layoutResource = preference.getLayoutResource();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PreferenceSnapshot)) {
            return false;
        }
        PreferenceSnapshot preferenceSnapshot = (PreferenceSnapshot) obj;
        return this.order == preferenceSnapshot.order && this.layoutResource == preferenceSnapshot.layoutResource && TextUtils.equals(this.className, preferenceSnapshot.className);
    }

    @Override
    public int hashCode() {
        // Example: order 0 and layout 5 give ((0 + 527) * 31 + 5) * 31 = 506602, which is added to
        // the class name's hash.
        return this.className.hashCode() + ((((this.order + 527) * 31) + this.layoutResource) * 31);
    }
}
