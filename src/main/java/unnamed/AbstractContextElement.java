/*
 * A single keyed element of a context: it stores one non-null IdProvider key and hands fold, get,
 * minusKey and plus to static FileMetadata helpers, passing itself as the element. Each method
 * checks its argument for null first, so a null argument fails before any helper runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements KeyedNode {
    private final IdProvider key;

    public AbstractContextElement(IdProvider key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public IdProvider getKey() {
        return this.key;
    }

    @Override
    public <R> R fold(R r, FoldOperation operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return (R) FileMetadata.fold(this, r, operation);
    }

    @Override
    public <E extends KeyedNode> E get(IdProvider idProvider) {
        Intrinsics.checkNotNullParameter(idProvider, "key");
        return (E) FileMetadata.get(this, idProvider);
    }

    @Override
    public Context minusKey(IdProvider idProvider) {
        Intrinsics.checkNotNullParameter(idProvider, "key");
        return FileMetadata.minusKey(this, idProvider);
    }

    @Override
    public Context plus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return FileMetadata.plus(this, context);
    }
}
