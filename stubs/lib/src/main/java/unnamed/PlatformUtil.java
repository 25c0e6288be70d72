package unnamed;

import com.google.android.exoplayer2.util.Util;

/** Stands for ExoPlayer's com.google.android.exoplayer2.util.Util: its SDK level and null-safe equality. */
public final class PlatformUtil {
    public static final int SDK_INT = Util.SDK_INT;
    public static final int sdkInt = Util.SDK_INT;

    private PlatformUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }
}
