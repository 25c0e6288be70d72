package unnamed;

import java.util.UUID;

public final class DrmSchemeHandler implements SchemeHandler {
    /**
     * Only target is checked for null; neither argument is stored.
     */
    public DrmSchemeHandler(UUID uuid, Provider target) {
        ParameterChecks.checkNotNull(target, "target");
    }
}
