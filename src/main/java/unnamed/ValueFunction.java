/*
 * Ignores its input. If the owner's store is a StoreOwner it returns that store's getStore result;
 * otherwise it returns hostValue from the owner's requireHost.
 */
package unnamed;

public class ValueFunction implements ValueTransformer {
    public final BaseFragment owner;

    public ValueFunction(BaseFragment baseFragment) {
        this.owner = baseFragment;
    }

    @Override // unnamed.ValueTransformer
    public Object apply(Object input) {
        Store store = this.owner.store;
        return store instanceof StoreOwner ? ((StoreOwner) store).getStore() : this.owner.requireHost().hostValue;
    }
}
