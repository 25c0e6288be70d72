/*
 * Describes one navigation action and the Bundle it carries, with value equality so two instances
 * for the same person and group compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.memberdirectory.Person;

/**
 * The member detail screen's "add interaction" action: the person interaction screen for
 * [person] in the group [groupId], with the keys PersonInteractionFragmentArgs reads.
 */
public final class ToAddInteractionArgs implements NavDirections {
    public final Person person;
    public final long groupId;

    public ToAddInteractionArgs(Person person, long groupId) {
        this.person = person;
        this.groupId = groupId;
    }

    @Override
    public int getActionId() {
        return R.id.action_to_person_interaction;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The group id travels under the key id, not groupId.
        bundle.putLong("id", groupId);
        bundle.putParcelable("person", person);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance skips the field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToAddInteractionArgs)) {
            return false;
        }
        ToAddInteractionArgs that = (ToAddInteractionArgs) other;
        return person.equals(that.person) && groupId == that.groupId;
    }

    @Override
    public int hashCode() {
        // Combines the two fields that equals compares, so equal instances hash alike;
        // Long.hashCode folds the 64-bit id into an int.
        return person.hashCode() * 31 + Long.hashCode(groupId);
    }

    @Override
    public String toString() {
        return "ToAddInteractionArgs(person=" + person + ", groupId=" + groupId + ")";
    }
}
