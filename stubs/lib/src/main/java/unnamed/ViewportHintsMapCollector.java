package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for the flow collector that PageFetcherSnapshot's viewport-hint map step emits into (a Kotlin-generated internal of paging-common). */
public interface ViewportHintsMapCollector {
    Object emit(Object value, Continuation continuation);
}
