package unnamed;

/**
 * One type for objects that provide value, selection and layout callbacks together.
 */
public interface CombinedCallbacks extends ValueConsumer, SelectionCallbacks, LayoutCallbacks {
}
