package unnamed;

/** Stands for the unidentified callback interface that ExtendedCallback extends. */
public interface BaseCallback {
}
