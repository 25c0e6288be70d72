package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements FlagKey {

   public TagCache cached;
   public final KClass valueClass;
   public final Function0 storeProducer;
   public final Function0 locatorProducer;

   public LazyValue(KClass valueClass, Function0 storeProducer, Function0 locatorProducer) {
      this.valueClass = valueClass;
      this.storeProducer = storeProducer;
      this.locatorProducer = locatorProducer;
   }

   /**
    * Computed on the first call and reused afterwards. There is no locking, so concurrent first
    * calls may each build a value.
    */
   @Override
   public Object getValue() {
      TagCache value = this.cached;
      if (value == null) {
         // The locator producer runs before the store producer.
         ServiceLocator locator = (ServiceLocator) this.locatorProducer.invoke();
         ValueStore store = (ValueStore) this.storeProducer.invoke();
         value = new ContextMenuPresenter(store, locator).get(JvmClassMapping.getJavaClass(this.valueClass));
         this.cached = value;
      }
      return value;
   }
}
