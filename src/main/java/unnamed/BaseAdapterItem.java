package unnamed;
import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Abstract subtype that adds no members to CommandArguments.
 */
public abstract class BaseAdapterItem extends AccessibilityViewCommand.CommandArguments {
}
