/*
 * Builds an EU from IU.a(false, 1) and an R00 from the given Z00 plus null.
 */
package unnamed;

public final class Q00 {
    public final EU a = IU.a(false, 1);
    public final R00 a_3;

    public Q00(Z00 config) {
        this.a_3 = new R00(config, null);
    }
}
