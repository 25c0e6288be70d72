/*
 * A no-argument function object whose behaviour is fixed by id, which each constructor sets
 * together with source, the argument it stores. invoke switches on id to produce a fragment's
 * default ViewModel factory, an activity's ViewModelStore, a compiled pattern, the effect of
 * releasing a gate, a new HttpClient, or source returned as it is.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import java.util.List;
import java.util.regex.Pattern;

public final class FragmentFactoryProvider extends Lambda implements Listener {
   public final int id;
   public final Object source;

   public FragmentFactoryProvider(Gate gate) {
      this.id = 3;
      this.source = gate;
      super(0);
   }

   @Override
   public Object invoke() {
      int id = this.id;
      Application application = null;
      Object found = null;
      switch (id) {
         case 0: {
            BaseFragment fragment = (BaseFragment) this.source;
            if (fragment.host == null) {
               throw new IllegalStateException("Can't access ViewModels from detached fragment");
            }
            // The factory is built once and stored on the fragment, so later calls skip the
            // context walk below.
            if (fragment.defaultFactory == null) {
               // Walks down ContextWrapper base contexts until it meets an Application or a
               // context that is not a wrapper; in the latter case application stays null.
               for (Context baseContext = fragment.requireContext().getApplicationContext(); baseContext instanceof ContextWrapper; baseContext = ((ContextWrapper) baseContext)
                     .getBaseContext()) {
                  if (baseContext instanceof Application) {
                     application = (Application) baseContext;
                     found = application;
                     break;
                  }
               }
               if (found == null && FragmentHost.isLoggable(3)) {
                  Log.d("FragmentManager",
                        "Could not find Application instance from Context " + fragment.requireContext().getApplicationContext()
                        + ", you will not be able to use AndroidViewModel with the default ViewModelProvider.Factory");
               }
               // With no Application found, the factory is built with a null application; the log
               // above notes that AndroidViewModel cannot then be used with it.
               fragment.defaultFactory = new androidx.lifecycle.SavedStateViewModelFactory(application, fragment, fragment.defaultArgs);
            }
            ViewModelFactory factory = fragment.defaultFactory;
            RuntimeChecks.requireValue(factory, "defaultViewModelProviderFactory");
            return factory;
         }
         case 1: {
            ViewModelStore store = ((ComponentActivity) this.source).getViewModelStore();
            RuntimeChecks.requireValue(store, "viewModelStore");
            return store;
         }
         case 2: {
            String pattern = ((RegexHolder) this.source).pattern;
            // A null pattern gives null, since found is still null in this branch.
            return pattern != null ? Pattern.compile(pattern) : found;
         }
         case 3:
            ((ReleasableGate) (Gate) this.source).release(null);
            return VoidResult.INSTANCE;
         case 4: {
            HttpClientBuilder builder = new HttpClientBuilder();
            builder.converter = ConfigConverter.convert(((ConfigHolder) this.source).config);
            // Each call builds a new HttpClient, with its converter made from the holder's config.
            return new HttpClient(builder);
         }
         case 5:
            return this.source;
         default:
            // Reached only with id 6, from the List constructor; source is returned as that list.
            return (List) this.source;
      }
   }

   public FragmentFactoryProvider(ConfigHolder holder) {
      this.id = 4;
      this.source = holder;
      super(0);
   }

   public FragmentFactoryProvider(RegexHolder holder) {
      this.id = 2;
      this.source = holder;
      super(0);
   }

   public FragmentFactoryProvider(ComponentActivity activity) {
      this.id = 1;
      this.source = activity;
      super(0);
   }

   public FragmentFactoryProvider(Object value) {
      this.id = 5;
      this.source = value;
      super(0);
   }

   public FragmentFactoryProvider(List list) {
      this.id = 6;
      this.source = list;
      super(0);
   }
}
