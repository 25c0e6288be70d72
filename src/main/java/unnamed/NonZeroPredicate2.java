/*
 * Accepts an int only when ValueCodes.fromNumber maps it to a non-zero value.
 */
package unnamed;

public final class NonZeroPredicate2 implements IntVerifier {
    public static final IntVerifier INSTANCE = new NonZeroPredicate2();

    @Override
    public final boolean test(int i) {
        return ValueCodes.fromNumber(i) != 0;
    }
}
