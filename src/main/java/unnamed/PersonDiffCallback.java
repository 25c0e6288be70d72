package unnamed;

import com.lansavio.repository.models.memberdirectory.Person;

public final class PersonDiffCallback extends AppContext {
    public static final PersonDiffCallback INSTANCE = new PersonDiffCallback();

    /**
     * Matches items only when the whole Person objects compare equal.
     */
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Person person = (Person) obj;
        Person person2 = (Person) obj2;
        Checks.checkNotNullParameter(person, "oldItem");
        Checks.checkNotNullParameter(person2, "newItem");
        return Checks.areEqual(person, person2);
    }

    /**
     * Contents count as the same when the ids match, whatever the other fields hold.
     */
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Person person = (Person) obj;
        Person person2 = (Person) obj2;
        Checks.checkNotNullParameter(person, "oldItem");
        Checks.checkNotNullParameter(person2, "newItem");
        return Checks.areEqual(person.id, person2.id);
    }
}
