/*
 * An IOException subclass that carries only a detail message, which may be null.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public final class FailureException extends IOException {
    public FailureException(@Nullable String str) {
        super(str);
    }
}
