/*
 * Holds suspend state for the insert event's map function: its fields keep values that must
 * survive a suspension, and invokeSuspend calls map again with this object when it resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@DebugInfo(c="androidx.paging.PageEvent$Insert", f="PageEvent.kt", l={74}, m="map")
public final class MapContinuation extends SuspendContinuation {
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public int label;
    public Object spill3;
    public Object spill4;
    public Object spill5;
    public Object spill6;
    public Object spill7;
    public Object spill8;
    public Object spill9;
    public Object spill10;
    public Object result;
    public final InsertEvent owner;

    public MapContinuation(InsertEvent owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks a resumed call, following the Kotlin coroutine convention, so
        // map continues from label instead of starting over.
        this.label = (int)((int)((int)((int)this.label | -2147483648)));
        // The null argument is not used on resumption; the state comes from this continuation.
        return this.owner.map(null, this);
    }
}
