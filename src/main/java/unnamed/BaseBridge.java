package unnamed;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import android.graphics.Matrix;
import android.view.View;

public abstract class BaseBridge extends AccessibilityViewCommand.CommandArguments {
    /** Maps matrix from view's coordinates to the window's. */
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    /** Maps matrix from the window's coordinates to view's. */
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
