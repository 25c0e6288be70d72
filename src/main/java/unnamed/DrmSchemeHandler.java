/*
 * SchemeHandler whose constructor only fails fast, through Kotlin's checkNotNull, when target is
 * null.
 */
package unnamed;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class DrmSchemeHandler implements SchemeHandler {
    public DrmSchemeHandler(UUID uuid, Provider target) {
        Intrinsics.checkNotNull(target, "target");
    }
}
