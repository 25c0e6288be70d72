package unnamed;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Objects;

/**
 * One Runnable serving three jobs. The constructor sets kind and the types of first, second and
 * third, which run casts back.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(ListDispatcher owner, ListenerSource source, ListHolder snapshot) {
        this.kind = 0;
        this.first = owner;
        this.second = source;
        this.third = snapshot;
    }


    public DispatchRunnable(Request request, Callback callback, Throwable error) {
        this.kind = 2;
        this.first = request;
        this.second = callback;
        this.third = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2 : {
                Request request = (Request) this.first;
                Callback callback = (Callback) this.second;
                Throwable error = (Throwable) this.third;
                callback.onFailure(request.id, error);
                return;
            }
            case 1: {
                FlowCollector2 collector = (FlowCollector2) this.first;
                ItemSource source = (ItemSource) this.second;
                PageItem fallbackPage = (PageItem) this.third;
                PagerState state = collector.pagerState;
                AbstractCollection items = source.getItems();
                PageHolder pageHolder = state.pageHolder;
                LoadContext loadContext = state.loadContext;
                // These checks fail before the holder is touched, so a missing context leaves it
                // unchanged.
                Objects.requireNonNull(loadContext);
                PageHolder pageHolder2 = pageHolder;
                Objects.requireNonNull(pageHolder2);
                pageHolder2.pages = PageList.copyFrom(items);
                // For an empty list, firstItem and lastItem keep their previous values.
                if(!items.isEmpty()) {
                    pageHolder2.firstItem = (PageItem)((ReadOnlyList)items).get(0);
                    // The fallback page must be non-null whenever there are items.
                    Objects.requireNonNull(fallbackPage);
                    pageHolder2.lastItem = fallbackPage;
                }

                // The snapshot is built once; later runs reuse it.
                if(pageHolder2.snapshot == null) {
                    pageHolder2.snapshot = PageHolder.createSnapshot(loadContext, (PageList)pageHolder2.pages, (PageItem)pageHolder2.firstItem, (ConfigHolder)pageHolder2.config);
                }

                pageHolder2.dispatch(loadContext.getState());
                return;
            }
            default: {
                ListDispatcher owner = (ListDispatcher) this.first;
                ListenerSource source = (ListenerSource) this.second;
                ListHolder snapshot = (ListHolder) this.third;
                owner.listener.onChanged(source.getKey(), (List) snapshot.items);
                return;
            }
        }
    }

    public DispatchRunnable(FlowCollector2 collector, ItemSource items, PageItem item) {
        this.kind = 1;
        this.first = collector;
        this.second = items;
        this.third = item;
    }
}
