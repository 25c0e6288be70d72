package unnamed;

/** Stands for the unidentified provider that Defaults2 registers: it hands out a Handler on the main looper. */
public final class MainLooperHandlerProvider {
    public static final MainLooperHandlerProvider PROVIDER = new MainLooperHandlerProvider();

    public android.os.Handler get() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
