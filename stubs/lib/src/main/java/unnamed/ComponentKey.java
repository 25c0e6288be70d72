package unnamed;

/** Stands for the key object that the paging copies store beside a PagingState and its Job; the callers only carry it. */
public class ComponentKey {
}
