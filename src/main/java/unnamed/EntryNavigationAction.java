/*
 * One-argument callback that marks a shared flag and navigates to an entry's destination, passing
 * the run of entries from a shared cursor up to and including that entry.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class EntryNavigationAction extends Lambda implements CallbackSink {
    public final BooleanHolder state;
    public final List entries;
    public final SignalChannel cursor;
    public final NavController navigator;
    public final Bundle arguments;

    public EntryNavigationAction(BooleanHolder var1, List var2, SignalChannel var3, NavController var4, Bundle var5) {
        super(1);
        this.state = var1;
        this.entries = var2;
        this.cursor = var3;
        this.navigator = var4;
        this.arguments = var5;
    }

    @Override
    public Object invoke(Object var0) {
        Holder2 var1 = (Holder2) var0;
        Intrinsics.checkNotNullParameter(var1, "entry");
        // The flag is set before the lookup, so it is set even when the entry is not in the list.
        this.state.value = true;
        int var2 = this.entries.indexOf(var1);
        List var3;
        if (var2 != -1) {
            // For example, cursor 0 and index 2 pass entries 0 to 2 and move the cursor to 3; the
            // cursor must not exceed index + 1, or subList throws.
            var3 = this.entries.subList(this.cursor.value, var2 + 1);
            this.cursor.value = var2 + 1;
        } else {
            var3 = EmptyCollections.EMPTY_LIST;
        }

        this.navigator.navigate(var1.destination, this.arguments, var1, var3);
        return VoidResult.INSTANCE;
    }
}
