package unnamed;

/**
 * Callback pair: one method receives a dispatching callback, the other signals clearing.
 */
public interface Listener3 {
    public void onResult(DispatchingCallback callback);

    public void onClear();
}
