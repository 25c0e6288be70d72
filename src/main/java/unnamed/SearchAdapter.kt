/*
 * Shows search results as rows of names. setList passes the list to submitList; ListAdapter diffs
 * it against the last one using PersonDiff and rebinds only the rows that changed through
 * onBindViewHolder. Each row's click listener holds the person bound to that row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.R
import com.lansavio.repository.models.memberdirectory.Person

/** People found by a search, one name a row; a tap hands the person to [onPersonClick]. */
class SearchAdapter(val onPersonClick: (Person) -> Unit) :
    ListAdapter<Person, SearchAdapter.PersonViewHolder>(PersonDiff) {

    class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the inflated layout has no
         * label_person_name.
         */
        val name: TextView = view.findViewById(R.id.label_person_name)!!
    }

    /** Shows [people] in place of the current results; null shows none. */
    fun setList(people: List<Person>?) {
        submitList(people)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder =
        PersonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_person_search, parent, false))

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = getItem(position)
        // Uses the display name and falls back to the first name; with neither, the row is blank.
        holder.name.text = person.name?.display ?: person.name?.first
        // Rebinding a recycled holder replaces this listener, so a tap always reports the person
        // now shown.
        holder.itemView.setOnClickListener { onPersonClick(person) }
    }

    private object PersonDiff : DiffUtil.ItemCallback<Person>() {
        /**
         * A person is the same row when the id matches, so an edited person updates in place
         * rather than being removed and re-added.
         */
        override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem.id == newItem.id

        /**
         * Relies on Person's equals to decide whether the row must be redrawn.
         */
        override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem == newItem
    }
}
