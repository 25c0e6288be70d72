/*
 * Abstract base with no members of its own, extending AccessibilityViewCommand.CommandArguments.
 */
package unnamed;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class AbstractEntryBase extends AccessibilityViewCommand.CommandArguments {
}
