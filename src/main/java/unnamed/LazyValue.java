/*
 * Lazily obtains a view model of class valueClass through a ViewModelProvider built from the
 * produced store and ServiceLocator factory, and caches it after the first getValue.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class LazyValue implements Lazy {

   public ViewModel cached;
   public final KClass valueClass;
   public final Function0 storeProducer;
   public final Function0 locatorProducer;

   public LazyValue(KClass valueClass, Function0 storeProducer, Function0 locatorProducer) {
      this.valueClass = valueClass;
      this.storeProducer = storeProducer;
      this.locatorProducer = locatorProducer;
   }

   @Override
   public Object getValue() {
      ViewModel value = this.cached;
      // Producers run only while nothing is cached, and the locator runs before the store.
      // ViewModelProvider returns the model the store already holds for this class, if there is
      // one.
      if (value == null) {
         ServiceLocator locator = (ServiceLocator) this.locatorProducer.invoke();
         ViewModelStore store = (ViewModelStore) this.storeProducer.invoke();
         value = new ViewModelProvider(store, locator).get(JvmClassMappingKt.getJavaClass(this.valueClass));
         this.cached = value;
      }
      return value;
   }

   /** Whether getValue has already built and cached the view model. */
   @Override
   public boolean isInitialized() {
      return this.cached != null;
   }
}
