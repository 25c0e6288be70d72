package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Stands for AppCompat's package-private TooltipCompatHandler, which CompatUtils.setTooltipTextCompat
 * uses below API 26. This replacement installs the tooltip through AppCompat's public
 * TooltipCompat, which keeps its own handler; currentHandler and pendingHandler name the
 * replacement's handlers that are shown or waiting, and stay null while AppCompat shows the
 * tooltip itself.
 */
public final class TooltipHandler {
    /** The handler whose tooltip is showing, if any. */
    public static TooltipHandler currentHandler;
    /** The handler waiting to show its tooltip, if any. */
    public static TooltipHandler pendingHandler;

    public final View anchorView;
    public final CharSequence tooltipText;

    public TooltipHandler(View anchorView, CharSequence tooltipText) {
        this.anchorView = anchorView;
        this.tooltipText = tooltipText;
        TooltipCompat.setTooltipText(anchorView, tooltipText);
    }

    /** Makes handler the showing one; null hides the tooltip that is showing. */
    public static void setCurrent(TooltipHandler handler) {
        TooltipHandler showing = currentHandler;
        if (showing != null && showing != handler) {
            showing.hide();
        }
        currentHandler = handler;
    }

    /** Removes this handler's tooltip from its view. */
    public void hide() {
        if (currentHandler == this) {
            currentHandler = null;
        }
        if (pendingHandler == this) {
            pendingHandler = null;
        }
        TooltipCompat.setTooltipText(anchorView, null);
    }
}
