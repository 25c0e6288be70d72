/*
 * Null-safe equality: a null a equals only a null b, and otherwise a.equals(b) decides.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class NullSafeEquality {
    public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
