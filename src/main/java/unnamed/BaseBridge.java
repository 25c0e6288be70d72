package unnamed;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class BaseBridge extends AccessibilityViewCommand.CommandArguments {
}
