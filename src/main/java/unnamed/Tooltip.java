/*
 * Holds a tooltip popup built from the abc_tooltip layout. The Context constructor inflates the
 * view, finds its message text view, and prepares window layout parameters for a translucent,
 * wrap-content sub-panel; hide detaches the view from the window manager. The fields are typed
 * Object so the second constructor can store plain strings and details in them instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansavio.mobile.R;

/**
 * A tooltip popup window. The same fields also hold the values passed to the string-based
 * constructor.
 */
public class Tooltip {

    public final Object context;
    public final Object view;
    public final Object messageView;
    public final Object layoutParams;
    public final Object bounds;
    public final Object location;
    public final Object size;

    public Tooltip(Context context) {
        this.bounds = new Rect();
        this.location = new int[2];
        this.size = new int[2];
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        this.view = view;
        this.messageView = (TextView) view.findViewById(R.id.message);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.layoutParams = layoutParams;
        layoutParams.setTitle(Tooltip.class.getSimpleName());
        layoutParams.packageName = context.getPackageName();
        // The two flags keep the window from taking focus or touches, so input still reaches the
        // views beneath it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    public void hide() {
        // A view with no parent is not currently added to a window, so there is nothing to remove.
        if (((View) view).getParent() == null) {
            return;
        }
        // The casts need an instance made by the Context constructor; an instance made by the
        // string constructor fails here.
        WindowManager windowManager = (WindowManager) ((Context) context).getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView((View) view);
    }

    /** Stores six strings and their details in the shared fields. */
    public Tooltip(String contextValue, String viewValue, String messageViewValue, String layoutParamsValue,
            String boundsValue, String locationValue, RecordDetails sizeValue) {
        this.context = contextValue;
        this.view = viewValue;
        this.messageView = messageViewValue;
        this.layoutParams = layoutParamsValue;
        this.bounds = boundsValue;
        this.location = locationValue;
        this.size = sizeValue;
    }

}
