package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the flow collector of PageFetcherSnapshot's page-event flow (a Kotlin-generated internal of paging-common). */
public interface PageEventCollector {
    Object emit(Object value, Continuation continuation);
}
