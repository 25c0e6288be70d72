/*
 * Abstract subclass of the AndroidX accessibility command-arguments type that adds no members.
 */
package unnamed;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class AbstractBase extends AccessibilityViewCommand.CommandArguments {
}
