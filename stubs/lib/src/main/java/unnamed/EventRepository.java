package unnamed;

/**
 * Stands for datatransport's SQLiteEventStore as the type CallbackDispatcher kind 8 (its cleanUp()
 * critical section) is built with; SqlEventRepository carries the members that section reads.
 */
public abstract class EventRepository {
}
