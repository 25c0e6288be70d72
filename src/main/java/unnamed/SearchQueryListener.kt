package unnamed

import androidx.appcompat.widget.SearchView
import com.lansavio.mobile.search.SearchFragment

/** The search field of a search screen: submitting searches, typing tells the screen. */
internal class SearchQueryListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.submitQuery(query)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        fragment.onQueryChanged(newText)
        return false
    }
}
