/*
 * Shared DiffUtil item callback for lists of Person objects. Both checks cast their arguments to
 * Person and reject nulls with checkNotNullParameter before comparing.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import com.lansavio.repository.models.memberdirectory.Person;
import kotlin.jvm.internal.Intrinsics;

public final class PersonDiffCallback extends DiffUtil.ItemCallback {
    public static final PersonDiffCallback INSTANCE = new PersonDiffCallback();

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Person person = (Person) obj;
        Person person2 = (Person) obj2;
        Intrinsics.checkNotNullParameter(person, "oldItem");
        Intrinsics.checkNotNullParameter(person2, "newItem");
        // Treats two items as the same only when the whole Person objects are equal.
        return Intrinsics.areEqual(person, person2);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Person person = (Person) obj;
        Person person2 = (Person) obj2;
        Intrinsics.checkNotNullParameter(person, "oldItem");
        Intrinsics.checkNotNullParameter(person2, "newItem");
        // Treats contents as the same whenever the id fields are equal, ignoring every other
        // field.
        return Intrinsics.areEqual(person.id, person2.id);
    }
}
