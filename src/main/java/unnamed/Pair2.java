package unnamed;
import com.google.android.exoplayer2.Timeline;

/**
 * Two-part accessor: first yields a Timeline, second an untyped value.
 */
public interface Pair2 {
    public Timeline first();

    public Object second();
}
