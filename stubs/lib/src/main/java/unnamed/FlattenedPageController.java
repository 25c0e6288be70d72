package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for paging-common's internal FlattenedPageController (CachedPageEventFlow.kt): it replays the cached paging state as a list of page events. */
public interface FlattenedPageController {
    Object getStateAsEvents(Continuation continuation);
}
