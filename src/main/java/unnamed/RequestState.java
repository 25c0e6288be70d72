/*
 * Reports three boolean request properties and a list of pending actions.
 */
package unnamed;

import java.util.List;

public interface RequestState {

    boolean isUserInitiated();

    boolean isConsolidated();

    boolean shouldRebuild();

    List pendingActions();
}
