/*
 * Singleton supplier whose get() delegates to a supplier built once in the constructor around a
 * new DefaultFlags, casting what it returns to Flags.
 */
package unnamed;

public final class ProviderHolder2 implements ValueSupplier {
    public static final ProviderHolder2 INSTANCE;
    public final ValueSupplier provider;

    static {
        ProviderHolder2 var0 = new ProviderHolder2();
        INSTANCE = var0;
    }

    public ProviderHolder2() {
        DefaultFlags var1 = new DefaultFlags();
        InstanceSupplier var2 = new InstanceSupplier(var1);
        this.provider = MessageUtils.wrapForSerialization(var2);
    }

    @Override
    public final Object get() {
        return (Flags) this.provider.get();
    }
}
