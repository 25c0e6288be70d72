/*
 * Image result for a failed load, holding a drawable that may be null, the request that failed and
 * the error thrown. Equality compares all three fields. hashCode folds them together with the
 * usual multiply-by-31 scheme, and toString prints them in ErrorResult(...) form.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ErrorResult2 extends ImageResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public ErrorResult2(Drawable drawable, ImageRequest imageRequest, Throwable th) {
        super(null);
        this.drawable = drawable;
        this.request = imageRequest;
        this.throwable = th;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult2)) {
            return false;
        }
        ErrorResult2 other = (ErrorResult2) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two results whose drawables are both
        // null can still be equal.
        if (!Intrinsics.areEqual(this.drawable, other.drawable) || !Intrinsics.areEqual(this.request, other.request) || !Intrinsics.areEqual(this.throwable, other.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Drawable drawable = this.drawable;
        // Only the drawable is null-checked here. The request and throwable hashes are called
        // directly. For example, with a null drawable, request hash 5 and throwable hash 7, this
        // gives (0*31 + 5)*31 + 7 = 162.
        int hashCode = (drawable == null ? 0 : drawable.hashCode()) * 31;
        return this.throwable.hashCode() + ((this.request.hashCode() + hashCode) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("ErrorResult(drawable=");
        builder.append(this.drawable);
        builder.append(", request=");
        builder.append(this.request);
        builder.append(", throwable=");
        builder.append(this.throwable);
        builder.append(')');
        return builder.toString();
    }
}
