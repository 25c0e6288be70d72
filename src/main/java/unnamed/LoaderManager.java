/*
 * Keeps a view model taken from the given model store, along with its lifecycle owner, and
 * describes itself for debugging. dump prints a Loaders header only when the view model's store
 * has entries.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LoaderManager extends LoaderManagerBase {
    public final LifecycleOwner host;
    public final StoreViewModel viewModel;

    public LoaderManager(LifecycleOwner owner, ModelStore store) {
        host = owner;
        // The view model is requested from the store by the StoreViewModel class, with
        // StoreViewModel.FACTORY supplied for creating it.
        viewModel = (StoreViewModel)new ContextMenuPresenter(store, StoreViewModel.FACTORY)
                .get(StoreViewModel.class);
    }

    @Deprecated
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        StoreViewModel vm = viewModel;
        if (vm.store.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (vm.store.size() > 0) {
                ArgumentChecks.checkNotNull(vm.store.valueAt(0));
                writer.print(prefix);
                writer.print("  #");
                writer.print(vm.store.keyAt(0));
                writer.print(": ");
                throw null;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        if (host == null) {
            sb.append("null");
        } else {
            String cls = host.getClass().getSimpleName();
            if (cls.length() <= 0) {
                cls = host.getClass().getName();
                int dot = cls.lastIndexOf('.');
                if (dot > 0) {
                    cls = cls.substring(dot + 1);
                }
            }
            sb.append(cls);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(host)));
        }
        sb.append("}}");
        return sb.toString();
    }
}
