package unnamed;

public abstract class U8 {
    /**
     * One shared marker instance, created once when U8 is loaded.
     */
    public static final Object a = new ci0("NO_DECISION");
}
