/*
 * Reads and writes the member detail screen's two string arguments through a Bundle under the keys
 * orgName and personId. fromBundle throws IllegalArgumentException when either key is absent or
 * null. toBundle writes the fields back under the same keys, so a round trip keeps both values.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The arguments of the member detail web screen (MemberDetailWebFragment): the organization's
 * name and the person's id, the two path segments of the member's detail page.
 */
public final class MemberDetailArgs implements NavArgs {
    public final String orgName;
    public final String personId;

    public MemberDetailArgs(String orgName, String personId) {
        this.orgName = orgName;
        this.personId = personId;
    }

    /**
     * orgName is checked before personId, so a bundle lacking both reports orgName; an empty
     * string passes both checks.
     */
    public static MemberDetailArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MemberDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("orgName")) {
            throw new IllegalArgumentException("Required argument \"orgName\" is missing and does not have an android:defaultValue");
        }
        String orgName = bundle.getString("orgName");
        if (orgName == null) {
            throw new IllegalArgumentException("Argument \"orgName\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("personId")) {
            throw new IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue");
        }
        String personId = bundle.getString("personId");
        if (personId == null) {
            throw new IllegalArgumentException("Argument \"personId\" is marked as non-null but was passed a null value.");
        }
        return new MemberDetailArgs(orgName, personId);
    }

    /**
     * Writes the fields unchecked, so a null given to the constructor lands in the bundle and
     * fromBundle then rejects it.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("orgName", orgName);
        bundle.putString("personId", personId);
        return bundle;
    }
}
