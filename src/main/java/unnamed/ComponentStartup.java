/*
 * Builds each component once and caches it by class, behind a lazily created singleton. A
 * component class is instantiated through its no-argument constructor as an Initializer. Its
 * listed dependencies are built first, depth first, and then its create result is stored in the
 * components map. The shared lock guards both singleton creation and every initialization, and
 * because the lock is reentrant the recursive dependency calls can proceed. The initializing set
 * passed down the recursion holds the chain currently under construction.
 */
package unnamed;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentStartup {
   public static volatile ComponentStartup instance;
   public static final Object lock = new Object();
   public final Context appContext;
   public final Map components;
   public final Set initializing;


   public ComponentStartup(Context context) {
      this.appContext = context.getApplicationContext();
      this.initializing = new HashSet();
      this.components = new HashMap();
   }

   /**
    * Uses double-checked creation on the volatile field, so the context only matters on the first
    * call.
    */
   public static ComponentStartup getInstance(Context context) {
      if (instance == null) {
         Object lockObject = lock;
         synchronized(lockObject) {
            if (instance == null) {
               instance = new ComponentStartup(context);
            }
         }
      }

      return instance;
   }

   public Object initializeComponent(Class component, Set initializing) {
      Object lockObject = lock;
      synchronized(lockObject) {
         boolean tracing = androidx.tracing.Trace.isEnabled();
         Object result;
         try {
            if (tracing) {
               Trace.beginSection(component.getSimpleName());
            }

            // A component that is still being initialized further up the chain means a dependency cycle.
            if (initializing.contains(component)) {
               String message = String.format("Cannot initialize %s. Cycle detected.", new Object[]{component.getName()});
               throw new IllegalStateException(message);
            }

            if (!this.components.containsKey(component)) {
               initializing.add(component);

               try {
                  Initializer provider = (Initializer)component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                  List dependencies = provider.dependencies();
                  if (!dependencies.isEmpty()) {
                     Iterator iterator = dependencies.iterator();

                     while(true) {
                        if (!iterator.hasNext()) {
                           break;
                        }

                        Class dependency = (Class)iterator.next();
                        if (!this.components.containsKey(dependency)) {
                           // Already-built dependencies are skipped. Unbuilt ones recurse with the
                           // same chain set, so a cycle such as A needing B needing A finds A
                           // still in the set.
                           this.initializeComponent(dependency, initializing);
                        }
                     }
                  }

                  result = provider.create(this.appContext);
                  // The class leaves the chain only after create succeeds.
                  initializing.remove(component);
                  this.components.put(component, result);
               } catch (Throwable error) {
                  // Any failure is wrapped here, including a cycle error raised by a nested call.
                  throw new StartupException(error);
               }
            } else {
               result = this.components.get(component);
            }
         } finally {
            Trace.endSection();
         }

         return result;
      }
   }
}
