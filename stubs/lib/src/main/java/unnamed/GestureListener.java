package unnamed;

/** Stands for the unidentified listener type that NoOpTouchListener is given; its callers name no member of it. */
public interface GestureListener {
}
