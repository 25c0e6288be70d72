/*
 * Wraps the parent's flow in two stages, each given an action object that holds this binder, then
 * stores a host built from the wrapped flow and the coroutine scope. Scope and parent are checked
 * non-null first.
 */
package unnamed;

public final class FragmentHostBinder {
    public final PagedFlowSource parent;
    public final SuspendDataStore unusedParent;
    public final androidx.fragment.app.a host;

    public FragmentHostBinder(CoroutineScope var1, PagedFlowSource var2, SuspendDataStore var3, int var4) {
        Intrinsics.checkNotNullParameter(var1, "scope");
        Intrinsics.checkNotNullParameter(var2, "parent");
        this.parent = var2;
        this.unusedParent = null;
        Flow2 var5 = var2.flow;
        TrackerStartAction var6 = new TrackerStartAction(this, null);
        OnStartFlow var7 = new OnStartFlow(var6, var5);
        TrackerCompleteAction var8 = new TrackerCompleteAction(this, null);
        ErrorForwardingCollector var9 = new ErrorForwardingCollector(var7, var8);
        this.host = new androidx.fragment.app.a(var9, var1);
    }
}
