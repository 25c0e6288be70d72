/*
 * Value pair of a CallbackSink and a three-argument function. equals, hashCode and toString all
 * work from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class SpanHandler {

    public final CallbackSink canHandle;

    public final Function3 handleSpan;

    /**
     * Both parts are required and checked by Intrinsics.checkNotNullParameter, so hashCode can use
     * them without null checks.
     */
    public SpanHandler(CallbackSink canHandle, Function3 handleSpan) {
        Intrinsics.checkNotNullParameter(canHandle, "canHandle");
        Intrinsics.checkNotNullParameter(handleSpan, "handleSpan");
        this.canHandle = canHandle;
        this.handleSpan = handleSpan;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpanHandler)) {
            return false;
        }

        SpanHandler that = (SpanHandler) o;
        // Both parts must match by areEqual. The function is compared through its own equals.
        if (!Intrinsics.areEqual(this.canHandle, that.canHandle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handleSpan, that.handleSpan)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: hashes 7 and 3 give 7 * 31 + 3 = 220.
        int result = this.canHandle.hashCode();
        result = result * 31 + this.handleSpan.hashCode();
        return result;
    }

    @Override
    public String toString() {
        CallbackSink canHandle = this.canHandle;
        Function3 handleSpan = this.handleSpan;
        // Example output: SpanHandler(canHandle=…, handleSpan=…).
        return "SpanHandler(canHandle=" + canHandle + ", handleSpan=" + handleSpan + ")";
    }
}
