/*
 * Holds an immutable bundle of default image-load settings, plus one shared DEFAULT instance built
 * when the class loads. Every field is final and set once in the constructor. equals, hashCode and
 * toString each walk all twelve fields in declaration order, so instances whose fields match act
 * as one value in hash-based collections. The three drawables may be null. The other reference
 * fields are dereferenced directly in hashCode, so they must be non-null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * A set of options used to configure how a request is loaded by default.
 */
public final class DefaultRequestOptions {

    public final TaskDispatcher dispatcher;
    public final Transition2 transition;
    public final Precision precision;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    /**
     * Placeholder, error and fallback may each be null. DEFAULT passes null for all three, and
     * hashCode turns a null drawable into 0.
     */
    public final Drawable placeholder;
    public final Drawable error;
    public final Drawable fallback;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    public static final DefaultRequestOptions DEFAULT;

    public DefaultRequestOptions(final TaskDispatcher dispatcher,
                                 final Transition2 transition,
                                 final Precision precision,
                                 final Bitmap.Config bitmapConfig,
                                 final boolean allowHardware,
                                 final boolean allowRgb565,
                                 final Drawable placeholder,
                                 final Drawable error,
                                 final Drawable fallback,
                                 final CachePolicy memoryCachePolicy,
                                 final CachePolicy diskCachePolicy,
                                 final CachePolicy networkCachePolicy) {
        // The seven non-drawable reference arguments go through Intrinsics.j with their parameter
        // names. The drawables and booleans are stored without that call.
        Intrinsics.j(dispatcher, "dispatcher");
        Intrinsics.j(transition, "transition");
        Intrinsics.j(precision, "precision");
        Intrinsics.j(bitmapConfig, "bitmapConfig");
        Intrinsics.j(memoryCachePolicy, "memoryCachePolicy");
        Intrinsics.j(diskCachePolicy, "diskCachePolicy");
        Intrinsics.j(networkCachePolicy, "networkCachePolicy");
        this.dispatcher = dispatcher;
        this.transition = transition;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    public boolean equals(final Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof DefaultRequestOptions)) {
            return false;
        } else {
            final DefaultRequestOptions that = (DefaultRequestOptions)other;
            // Fields are checked in declaration order, and the first mismatch returns false.
            // precision, bitmapConfig and the three cache policies are compared with != (reference
            // identity), and the booleans by value. The dispatcher, transition and drawables go
            // through Intrinsics.c.
            return !Intrinsics.c(this.dispatcher, that.dispatcher) ? false : (!Intrinsics.c(this.transition, that.transition) ? false : (this.precision != that.precision ? false : (this.bitmapConfig != that.bitmapConfig ? false : (this.allowHardware != that.allowHardware ? false : (this.allowRgb565 != that.allowRgb565 ? false : (!Intrinsics.c(this.placeholder, that.placeholder) ? false : (!Intrinsics.c(this.error, that.error) ? false : (!Intrinsics.c(this.fallback, that.fallback) ? false : (this.memoryCachePolicy != that.memoryCachePolicy ? false : (this.diskCachePolicy != that.diskCachePolicy ? false : this.networkCachePolicy == that.networkCachePolicy))))))))));
        }
    }

    public int hashCode() {
        // Uses the usual 31-multiplier fold: each step computes result * 31 + fieldHash and lets
        // int overflow wrap. Booleans use Boolean.hashCode, which gives 1231 for true and 1237 for
        // false.
        int result = this.dispatcher.hashCode();
        result = result * 31 + this.transition.hashCode();
        result = result * 31 + this.precision.hashCode();
        result = result * 31 + this.bitmapConfig.hashCode();
        result = result * 31 + java.lang.Boolean.hashCode(this.allowHardware);
        result = result * 31 + java.lang.Boolean.hashCode(this.allowRgb565);
        result = result * 31 + (this.placeholder != null ? this.placeholder.hashCode() : 0);
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        result = result * 31 + (this.fallback != null ? this.fallback.hashCode() : 0);
        result = result * 31 + this.memoryCachePolicy.hashCode();
        result = result * 31 + this.diskCachePolicy.hashCode();
        result = result * 31 + this.networkCachePolicy.hashCode();
        return result;
    }

    public String toString() {
        // Yields a data-class style text, DefaultRequestOptions(dispatcher=..., ...,
        // networkCachePolicy=...), with every field in declaration order and a closing
        // parenthesis.
        final StringBuilder builder = StringBuilders.newStringBuilder("DefaultRequestOptions(dispatcher=");
        builder.append(this.dispatcher);
        builder.append(", transition=");
        builder.append(this.transition);
        builder.append(", precision=");
        builder.append(this.precision);
        builder.append(", bitmapConfig=");
        builder.append(this.bitmapConfig);
        builder.append(", allowHardware=");
        builder.append(this.allowHardware);
        builder.append(", allowRgb565=");
        builder.append(this.allowRgb565);
        builder.append(", placeholder=");
        builder.append(this.placeholder);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", fallback=");
        builder.append(this.fallback);
        builder.append(", memoryCachePolicy=");
        builder.append(this.memoryCachePolicy);
        builder.append(", diskCachePolicy=");
        builder.append(this.diskCachePolicy);
        builder.append(", networkCachePolicy=");
        builder.append(this.networkCachePolicy);
        builder.append(')');
        return builder.toString();
    }

    static {
        final TaskDispatcher dispatcher = IoDispatcherHolder.DEFAULT_DISPATCHER;
        final int transitionMarker = Transition2.INIT_MARKER;
        // Hardware bitmaps exist only from API 26, so older devices get ARGB_8888. The defaults
        // turn hardware on and RGB_565 off, set no drawables and make all three cache policies
        // ENABLED.
        DEFAULT = new DefaultRequestOptions(dispatcher, DefaultTransition.INSTANCE, Precision.AUTOMATIC, Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888, true, false, (Drawable)null, (Drawable)null, (Drawable)null, CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED);
    }
}
