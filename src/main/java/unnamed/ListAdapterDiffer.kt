package unnamed

import androidx.recyclerview.widget.ListAdapter

/** The list a ListAdapter shows, as the app's adapters reach it through their differ. */
class ListAdapterDiffer<T>(private val adapter: ListAdapter<T, *>) {
    val currentList: List<T>
        get() = adapter.currentList
}

val <T> ListAdapter<T, *>.differ: ListAdapterDiffer<T>
    get() = ListAdapterDiffer(this)
