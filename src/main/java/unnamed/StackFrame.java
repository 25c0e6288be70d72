/*
 * Value class for a crash-report stack frame, holding the program counter, symbol, file, offset
 * and importance. equals compares against any Frame through its getters. hashCode mixes the same
 * fields with the multiplier 1000003, so equal frames hash the same.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame;

public final class StackFrame
        extends Frame {
    public final long offset;
    public final long pc;
    /**
     * May be null; equals and hashCode handle a null file.
     */
    public final String file;
    public final int importance;
    /**
     * Must not be null, because equals and hashCode call methods on it.
     */
    public final String symbol;

    public StackFrame(long pc, String symbol, String file, long offset, int importance, Object marker) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public long getPc() {
        return this.pc;
    }

    @Override
    public String getSymbol() {
        return this.symbol;
    }

    @Override
    public String getFile() {
        return this.file;
    }

    @Override
    public long getOffset() {
        return this.offset;
    }

    @Override
    public int getImportance() {
        return this.importance;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = true;
        if (object == this) {
            return true;
        }
        // Accepts any Frame implementation, not only StackFrame, and compares through the getters.
        if (object instanceof Frame) {
            Frame other = (Frame)object;
            // Two null files count as equal.
            if (this.pc == other.getPc() && this.symbol.equals(other.getSymbol()) && ((this.file == null) ? other.getFile() == null : this.file.equals((Object)other.getFile())) && this.offset == other.getOffset() && this.importance == other.getImportance()) {
                return bl;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l3 = this.pc;
        // Folds each long into an int by XORing its two halves, then alternates XOR and
        // multiplication by 1000003 over pc, symbol, file, offset and importance in that order.
        int n2 = ((int)(l3 ^ l3 >>> 32) ^ 1000003) * 1000003;
        n2 = n2 ^ this.symbol.hashCode();
        int n3 = n2 * 1000003;
        String string = this.file;
        // A null file adds 0.
        n2 = (string == null ? 0 : string.hashCode()) ^ n3;
        int n4 = n2 * 1000003;
        long l2 = this.offset;
        return (n4 ^ (int)(l2 ^ l2 >>> 32)) * 1000003 ^ this.importance;
    }

    @Override
    public final String toString() {
        // Prints every field, for example Frame{pc=1, symbol=main, file=null, offset=0,
        // importance=4}.
        Object object = new StringBuilder();
        ((StringBuilder)object).append("Frame{pc=");
        ((StringBuilder)object).append(this.pc);
        ((StringBuilder)object).append(", symbol=");
        ((StringBuilder)object).append(this.symbol);
        ((StringBuilder)object).append(", file=");
        ((StringBuilder)object).append(this.file);
        ((StringBuilder)object).append(", offset=");
        ((StringBuilder)object).append(this.offset);
        ((StringBuilder)object).append(", importance=");
        ((StringBuilder)object).append(this.importance);
        ((StringBuilder)object).append("}");
        return ((StringBuilder)object).toString();
    }
}
