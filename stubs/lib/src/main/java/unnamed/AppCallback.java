package unnamed;

/** Stands for the unidentified callback interface that EmptyCallback implements; its callers name no member of it. */
public interface AppCallback {
}
