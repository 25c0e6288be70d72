/*
 * Immutable value holding image request options a client may set, where any field may be null.
 * equals, hashCode and toString all cover the same twelve fields in the same order, so two
 * instances with identical settings compare equal and hash alike.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.request.CachePolicy;
import coil.size.Precision;
import coil.size.Scale;
import coil.size.SizeResolver;
import coil.transition.Transition;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Represents optional information that can be defined by the client for an image request.
 */
public final class DefinedRequestOptions {

    public final androidx.lifecycle.Lifecycle lifecycle;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final CoroutineDispatcher dispatcher;
    public final Transition transition;
    public final Precision precision;
    public final Bitmap.Config bitmapConfig;
    /**
     * Boxed Boolean, so null stays distinct from false; equals and hashCode treat null as its own
     * value.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    /**
     * Stores every argument as given, with no checks; the positional order (bool then bool2, then
     * the memory, disk and network cache policies) must match the field order or settings land in
     * the wrong slot.
     */
    public DefinedRequestOptions(androidx.lifecycle.Lifecycle lifecycle, SizeResolver sizeResolver, Scale scale,
            CoroutineDispatcher taskDispatcher, Transition transition, Precision precision,
            Bitmap.Config config, Boolean bool, Boolean bool2, CachePolicy cachePolicy,
            CachePolicy cachePolicy2, CachePolicy cachePolicy3) {
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.dispatcher = taskDispatcher;
        this.transition = transition;
        this.precision = precision;
        this.bitmapConfig = config;
        this.allowHardware = bool;
        this.allowRgb565 = bool2;
        this.memoryCachePolicy = cachePolicy;
        this.diskCachePolicy = cachePolicy2;
        this.networkCachePolicy = cachePolicy3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DefinedRequestOptions) {
            DefinedRequestOptions extra = (DefinedRequestOptions) obj;
            // Enum-typed fields (scale, precision, bitmapConfig and the three cache policies)
            // compare by identity, which is exact for enum constants; the rest go through
            // Intrinsics.areEqual, a null-safe equals, so two null fields count as equal.
            return Intrinsics.areEqual(lifecycle, extra.lifecycle) && Intrinsics.areEqual(sizeResolver,
                    extra.sizeResolver) && scale == extra.scale && Intrinsics.areEqual(dispatcher,
                            extra.dispatcher) && Intrinsics.areEqual(transition,
                                    extra.transition) && precision == extra.precision && bitmapConfig == extra.bitmapConfig && Intrinsics
                                            .areEqual(allowHardware, extra.allowHardware) && Intrinsics.areEqual(allowRgb565,
                                                    extra.allowRgb565) && memoryCachePolicy == extra.memoryCachePolicy && diskCachePolicy == extra.diskCachePolicy && networkCachePolicy == extra.networkCachePolicy;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds the fields left to right as h = h*31 + fieldHash, with null adding 0, so the first
        // field ends up multiplied by 31 eleven times; for example, only scale set with hash 7
        // gives 7*31^9, wrapping on int overflow.
        int hashCode = ((((((((((((lifecycle == null ? 0 : lifecycle.hashCode()) * 31
                + (sizeResolver == null ? 0 : sizeResolver.hashCode())) * 31
                + (scale == null ? 0 : scale.hashCode())) * 31
                + (dispatcher == null ? 0 : dispatcher.hashCode())) * 31
                + (transition == null ? 0 : transition.hashCode())) * 31
                + (precision == null ? 0 : precision.hashCode())) * 31
                + (bitmapConfig == null ? 0 : bitmapConfig.hashCode())) * 31
                + (allowHardware == null ? 0 : allowHardware.hashCode())) * 31
                + (allowRgb565 == null ? 0 : allowRgb565.hashCode())) * 31
                + (memoryCachePolicy == null ? 0 : memoryCachePolicy.hashCode())) * 31
                + (diskCachePolicy == null ? 0 : diskCachePolicy.hashCode())) * 31);
        // The last field is added without a further *31; with every field null the result is 0.
        if (networkCachePolicy != null) {
            i = networkCachePolicy.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Renders as DefinedRequestOptions(lifecycle=..., sizeResolver=..., ...), listing all
        // twelve fields.
        return StringBuilders.create("DefinedRequestOptions(lifecycle=").append(lifecycle).append(", sizeResolver=").append(sizeResolver).append(", scale=").append(scale).append(", dispatcher=").append(dispatcher).append(", transition=").append(transition).append(", precision=").append(precision).append(", bitmapConfig=").append(bitmapConfig).append(", allowHardware=").append(allowHardware).append(", allowRgb565=").append(allowRgb565).append(", memoryCachePolicy=").append(memoryCachePolicy).append(", diskCachePolicy=").append(diskCachePolicy).append(", networkCachePolicy=").append(networkCachePolicy).append(')').toString();
    }
}
