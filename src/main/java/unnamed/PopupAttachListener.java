/*
 * Waits for the host view to attach to a window and then shows a popup next to an anchor view, at
 * most once. Horizontal gravity can shift the popup so its end edge lines up with the anchor's end
 * edge. Vertical gravity picks the preferred side, above or below. The popup flips to the other
 * side when the measured room in the container is smaller than the popup's measured height.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PopupAttachListener implements View.OnAttachStateChangeListener {
    public final View hostView;
    public final View anchorView;
    public final PopupHelper popupHelper;
    public final int gravity;
    public final int yOffset;
    public final int xOffset;
    public final int fixedYOffset;

    public PopupAttachListener(View view, View view2, PopupHelper w, int i, int i2, int i3, int i4) {
        this.hostView = view;
        this.anchorView = view2;
        this.popupHelper = w;
        this.gravity = i;
        this.yOffset = i2;
        this.xOffset = i3;
        this.fixedYOffset = i4;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first means a later re-attach does not show the popup again.
        this.hostView.removeOnAttachStateChangeListener(this);
        int[] anchorLocation = new int[2];
        this.anchorView.getLocationInWindow(anchorLocation);
        int[] containerLocation = new int[2];
        this.popupHelper.getParent().getLocationInWindow(containerLocation);
        int xAdjustment = 0;
        // Gravity.END under the relative horizontal mask: anchor width 200 and popup width 120
        // shift the popup 80 pixels right.
        if ((this.gravity & 0x800007) == 8388613) {
            xAdjustment = this.anchorView.getWidth() - PopupHelper.measureWidth(this.popupHelper);
        }
        boolean isTopAligned = (this.gravity & 0x70) == 48;
        if (isTopAligned) {
            // showAsDropDown measures from the anchor's bottom, so showing above uses -(yOffset +
            // anchor height + popup height); with 8, 40 and 100 that is -148.
            int topAvailable = (anchorLocation[1] - containerLocation[1]) - this.yOffset;
            if (topAvailable >= PopupHelper.measureHeight(this.popupHelper)) {
                this.popupHelper.getPopupWindow().showAsDropDown(this.anchorView, xAdjustment + this.xOffset, -this.yOffset - this.anchorView.getHeight() - PopupHelper.measureHeight(this.popupHelper));
            } else {
                this.popupHelper.getPopupWindow().showAsDropDown(this.anchorView, xAdjustment + this.xOffset, this.fixedYOffset);
            }
        } else {
            // The usable bottom is the lower of the container's bottom and the screen height, so
            // container area below the screen does not count as room.
            int containerBottom = Math.min(containerLocation[1] + this.popupHelper.getParent().getHeight(), this.popupHelper.getParent().getContext().getResources().getDisplayMetrics().heightPixels);
            int anchorBottom = containerBottom - (anchorLocation[1] + this.anchorView.getHeight()) - this.fixedYOffset;
            if (anchorBottom >= PopupHelper.measureHeight(this.popupHelper)) {
                this.popupHelper.getPopupWindow().showAsDropDown(this.anchorView, xAdjustment + this.xOffset, this.fixedYOffset);
            } else {
                this.popupHelper.getPopupWindow().showAsDropDown(this.anchorView, xAdjustment + this.xOffset, -this.yOffset - this.anchorView.getHeight() - PopupHelper.measureHeight(this.popupHelper));
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
