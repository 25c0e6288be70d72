/*
 * Singleton int test that passes values whose EnumCodes lookup is nonzero.
 */
package unnamed;

public final class NonZeroPredicate implements IntCondition {
    public static final IntCondition INSTANCE = new NonZeroPredicate();

    @Override
    public final boolean test(int i) {
        return EnumCodes.lookup(i) != 0;
    }
}
