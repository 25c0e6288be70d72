/*
 * Size resolver for image loading that reports the full display size in pixels. Its equality,
 * hashing and text form all rest on the wrapped context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import coil.size.PixelSize;
import coil.size.SizeResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

/**
 * Resolves the size from the display metrics of the given context.
 */
public final class DisplaySizeResolver implements SizeResolver {

  public final Context context;

  public DisplaySizeResolver(Context context) {
    Intrinsics.checkNotNull(context, "context");
    this.context = context;
  }

  @Override
  public Object size(Continuation continuation) {
    // Metrics are read on every call, so a later call reflects the current display size. The
    // result is returned directly without suspending.
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return new PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
  }

  /**
   * Two resolvers are equal when their contexts are equal, which matches hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    return this == obj || obj instanceof DisplaySizeResolver
        && Intrinsics.areEqual(context, ((DisplaySizeResolver) obj).context);
  }

  @Override
  public int hashCode() {
    return context.hashCode();
  }

  @Override
  public String toString() {
      return StringBuilders.newStringBuilder("DisplaySizeResolver(context=").append(context).append(')').toString();
  }
}
