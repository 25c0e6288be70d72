package unnamed;

import androidx.appcompat.view.ActionMode;

/**
 * Callbacks of an action mode the conversation screen starts (choosing the thread a selected
 * message moves into).
 */
public interface ActionModeCallbacks extends ActionMode.Callback {
}
