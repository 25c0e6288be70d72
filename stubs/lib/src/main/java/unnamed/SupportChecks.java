package unnamed;

import com.google.android.exoplayer2.RendererCapabilities;

/**
 * Stands for DefaultTrackSelector.isSupported(int, boolean) of ExoPlayer, a protected static helper
 * that only subclasses of the selector may call (SortKey, the project's copy of the selector's
 * OtherTrackScore, calls it). Reads the format-support part of a renderer's capabilities: handled
 * formats are supported, and formats that exceed the renderer's capabilities are too when
 * allowExceedsCapabilities is set.
 */
public final class SupportChecks {
    private SupportChecks() {
    }

    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int support = RendererCapabilities.getFormatSupport(formatSupport);
        return support == RendererCapabilities.FORMAT_HANDLED
                || (allowExceedsCapabilities && support == RendererCapabilities.FORMAT_EXCEEDS_CAPABILITIES);
    }
}
