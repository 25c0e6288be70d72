/*
 * One-method predicate that says yes or no for any object, null allowed, and callers may ignore
 * the result.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ObjectFilter {
    @CanIgnoreReturnValue
    boolean accept(@NullableDecl Object paramObject);
}
