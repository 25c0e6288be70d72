package unnamed;

public interface Defaults {
    /**
     * One shared instance, created when the interface is initialized.
     */
    public static final Defaults DEFAULT = new DefaultsImpl();
}
