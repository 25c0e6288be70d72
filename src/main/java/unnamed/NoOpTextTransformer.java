/*
 * A shared StringTransformer whose transform ignores both arguments and always returns null.
 */
package unnamed;

public final class NoOpTextTransformer implements StringTransformer {
    public static final NoOpTextTransformer INSTANCE = new NoOpTextTransformer();

    @Override
    public final String transform(final String s, final String s2) {
        return null;
    }
}
