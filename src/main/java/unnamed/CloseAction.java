package unnamed;

import java.io.IOException;

public final class CloseAction extends Lambda implements CallbackSink {

    public CloseAction(CacheEditor editor, int kind) {
        super(1);
        owner = editor;
    }

    // Detaches the editor under the cache lock when a write fails.
    @Override
    public Object invoke(Object error) {
        // The argument must be a non-null IOException, or the cast or check throws.
        Intrinsics.checkNotNullParameter((IOException) error, "it");
        // The detach runs while holding the cache's monitor, so other code locking the cache never
        // sees it half done.
        synchronized (owner.cache) {
            owner.detach();
        }
        return VoidResult.INSTANCE;
    }

    public final CacheEditor owner;
}
