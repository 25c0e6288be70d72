/*
 * Forwards matrix conversions between view and global coordinates to View's own methods. If the
 * platform throws NoSuchMethodError, a static flag records that, and later calls return without
 * touching the matrix.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public abstract class MatrixBridge extends BaseBridge {
    /**
     * These flags are static and shared by every instance. Nothing here sets them back to true, so
     * once one turns false it stays false for the rest of the process.
     */
    public static boolean globalSupported = true;
    public static boolean localSupported = true;

    @Override // unnamed.BaseBridge
    @SuppressLint({"NewApi"})
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (globalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                globalSupported = false;
            }
        }
    }

    @Override // unnamed.BaseBridge
    @SuppressLint({"NewApi"})
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (localSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                localSupported = false;
            }
        }
    }
}
