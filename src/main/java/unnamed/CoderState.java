/*
 * Bundles a ParsableByteArray, a 256-entry int table, six public int fields and a finished flag.
 * reset zeroes the ints, rewinds the buffer and clears the flag, but keeps the table and the
 * buffer's contents.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CoderState {
    public final ParsableByteArray model = new ParsableByteArray();
    public final int[] table = new int[256];
    public int low;
    public int range;
    public int code;
    public int count;
    public int index;
    public int mark;
    public boolean finished;

    public final void reset() {
        this.low = 0;
        this.range = 0;
        this.code = 0;
        this.count = 0;
        this.index = 0;
        this.mark = 0;
        this.model.setPosition(0);
        this.finished = false;
    }
}
