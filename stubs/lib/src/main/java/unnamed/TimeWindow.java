package unnamed;

/** Stands for the unidentified window type that CounterState holds; its callers name no member of it. */
public class TimeWindow {
}
