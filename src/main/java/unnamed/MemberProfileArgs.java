/*
 * Reads and writes the member profile screen's one argument through a Bundle. The field is
 * personId but the key is personToken in both directions, so code that reads the bundle directly
 * must use that key.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The arguments of the member profile screen (MemberProfileFragment): the person's token, under
 * the key "personToken" that ToMemberProfileDirections writes.
 */
public final class MemberProfileArgs implements NavArgs {
    public final String personId;

    public MemberProfileArgs(String personId) {
        this.personId = personId;
    }

    /**
     * Throws IllegalArgumentException when the key is absent or maps to null; an empty string is
     * accepted.
     */
    public static MemberProfileArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MemberProfileArgs.class.getClassLoader());
        if (!bundle.containsKey("personToken")) {
            throw new IllegalArgumentException("Required argument \"personToken\" is missing and does not have an android:defaultValue");
        }
        String personToken = bundle.getString("personToken");
        if (personToken == null) {
            throw new IllegalArgumentException("Argument \"personToken\" is marked as non-null but was passed a null value.");
        }
        return new MemberProfileArgs(personToken);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("personToken", personId);
        return bundle;
    }
}
