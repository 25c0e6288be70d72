/*
 * Passes every change of the query text to the supplied function and leaves submission to
 * SearchView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.SearchView;

public final class SearchListener
implements SearchView.OnQueryTextListener {
    public final kotlin.jvm.functions.Function1<? super String, ?> viewModel;

    public SearchListener(kotlin.jvm.functions.Function1<? super String, ?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Returning false lets SearchView carry out its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        this.viewModel.invoke(text);
        // Returning true tells SearchView the change has been handled.
        return true;
    }
}
