package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchListener
implements SearchView.k {
    public final CallbackSink viewModel;

    public SearchListener(CallbackSink viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean a(String query) {
        // The query must be non-null but is otherwise ignored; returning false leaves it
        // unhandled.
        jP.requireParam(query, "query");
        return false;
    }

    @Override
    public boolean b(String text) {
        // Every text change goes to the view model and is reported as handled.
        this.viewModel.onTextChanged(text);
        return true;
    }
}
