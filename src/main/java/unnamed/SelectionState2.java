package unnamed;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.util.Util;

/**
 * Holds per-renderer entries together with an opaque tag.
 */
public final class SelectionState2 {
    public final RendererConfiguration[] renderers;
    public final int length;
    public final ExoTrackSelection[] rendererConfigs;
    /**
     * An opaque object for custom use.
     */
    public final Object tag;

    public SelectionState2(
        RendererConfiguration[] renderers, ExoTrackSelection[] rendererConfigs, Object tag) {
        this.renderers = renderers;
        // Only rendererConfigs is copied. Later writes to the caller's renderers array still show
        // through this instance.
        this.rendererConfigs = rendererConfigs.clone();
        this.tag = tag;
        // length comes from renderers alone. isSameAt also indexes rendererConfigs, so that array
        // must be at least as long.
        this.length = renderers.length;
    }

    /** Returns whether this instance has a non-null value at the given index. */
    public boolean hasValueAt(int index) {
        // The index must be in 0..length-1, otherwise an ArrayIndexOutOfBoundsException is thrown.
        return renderers[index] != null;
    }

    /**
     * Returns whether both entries at the given {@code index} equal those of {@code other}.
     *
     * @param other The other instance against which to compare.
     * @param index The index to compare.
     * @return True if the entries are equal; false if {@code other} is null.
     */
    public boolean isSameAt(SelectionState2 other, int index) {
        if (other == null) {
            return false;
        }
        return Util.areEqual(renderers[index], other.renderers[index])
                && Util.areEqual(rendererConfigs[index], other.rendererConfigs[index]);
    }
}
