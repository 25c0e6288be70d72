/*
 * Carries the person interaction screen's two arguments between a navigation Bundle and a typed
 * value. toBundle writes the group id under "id" and the person under "person". fromBundle reads
 * those same keys back. It rejects a bundle that lacks either key or holds a null person, so both
 * methods must keep their keys in step.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lansavio.repository.models.memberdirectory.Person
import java.io.Serializable

/**
 * The person interaction screen's arguments: the id of the group the interaction is recorded in
 * and the person it is about.
 */
data class PersonInteractionFragmentArgs(val id: Long, val person: Person) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("id", id)
        putParcelable("person", person)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonInteractionFragmentArgs {
            // The class loader is set before any key is read, so the Parcelable Person can be
            // unparcelled with this app's classes.
            bundle.classLoader = PersonInteractionFragmentArgs::class.java.classLoader
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("person")) { "Required argument \"person\" is missing and does not have an android:defaultValue" }
            val person = when {
                Parcelable::class.java.isAssignableFrom(Person::class.java) -> bundle.getParcelable<Person>("person")
                Serializable::class.java.isAssignableFrom(Person::class.java) -> bundle.getSerializable("person") as Person?
                else -> throw UnsupportedOperationException(Person::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.")
            return PersonInteractionFragmentArgs(bundle.getLong("id"), person)
        }
    }
}

/** The person interaction screen's name for its arguments. */
typealias ArgPair = PersonInteractionFragmentArgs
