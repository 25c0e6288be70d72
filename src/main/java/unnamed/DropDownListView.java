/*
 * A list view for drop-down popups that can report focus it does not hold, measure its content
 * height against a limit, and act on touch events forwarded from another view. Forwarded moves and
 * ups press the item under the pointer and place the selector around it, and an up also clicks the
 * item. An AutoScrollListener, created on first use, receives the same events. A hover exit posts
 * a HoverExitRunnable, and while it is pending drawableStateChanged is skipped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lansavio.mobile.R;

import java.lang.reflect.Field;

public class DropDownListView extends ListView {
    public Field childEnabledField;
    /**
     * Makes the focus queries below report focus regardless of the real state.
     */
    public boolean forceFocused;
    public HoverExitRunnable hoverRunnable;
    public boolean inTouchMode;
    /**
     * True while a forwarded event has an item pressed; it gates updateSelectorState.
     */
    public boolean hasPressedHotspot;
    /**
     * Position of the last down or forwarded item, or -1 when the pointer hit no item. That child
     * is unpressed when the press moves elsewhere or ends.
     */
    public int touchDownPosition;
    /**
     * Drawn by dispatchDraw: the pressed child's bounds grown by the selector padding.
     */
    public final Rect selectorBounds = new Rect();
    public int selectorPaddingLeft = 0;
    public int selectorPaddingTop = 0;
    public int selectorPaddingRight = 0;
    public int selectorPaddingBottom = 0;
    public SelectorDrawableWrapper selectorWrapper;
    public AutoScrollListener touchHelper;

    public DropDownListView(Context context, boolean forceFocused) {
        super(context, null, R.attr.dropDownListViewStyle);
        this.forceFocused = forceFocused;
        setCacheColorHint(0);
        try {
            this.childEnabledField = AbsListView.class.getDeclaredField("mIsChildViewEnabled");
            this.childEnabledField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds paddings, dividers and each adapter item's measured height until maxHeight is reached.
     * When disallowPartialChildPosition is non-negative, an item at or after that position that
     * would overshoot is dropped, and the previous fitting total is returned. For example, with
     * limit 300, no padding or divider, items of 120 and position 0, totals 120 and 240 fit, 360
     * overshoots, so 240 is returned.
     */
    public int measureHeightOfChildren(int widthMeasureSpec, int maxHeight, int disallowPartialChildPosition) {
        int listPaddingTop = getListPaddingTop();
        int listPaddingBottom = getListPaddingBottom();
        int dividerHeight = getDividerHeight();
        Drawable divider = getDivider();
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return listPaddingTop + listPaddingBottom;
        }
        // From here listPaddingTop is the running total, and listPaddingBottom is reused for each
        // child's layout height.
        listPaddingTop += listPaddingBottom;
        if (dividerHeight <= 0 || divider == null) {
            dividerHeight = 0;
        }
        int count = adapter.getCount();
        View view = null;
        int viewType = 0;
        int prevHeightWithoutPartialChild = 0;
        for (int position = 0; position < count; position++) {
            int itemViewType = adapter.getItemViewType(position);
            if (itemViewType != viewType) {
                view = null;
                viewType = itemViewType;
            }
            view = adapter.getView(position, view, this);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = generateDefaultLayoutParams();
                view.setLayoutParams(layoutParams);
            }
            listPaddingBottom = layoutParams.height;
            // A positive fixed height is measured exactly (1073741824 is MeasureSpec.EXACTLY). Any
            // other height, such as wrap or match, is measured unconstrained.
            int makeMeasureSpec = listPaddingBottom > 0 ? MeasureSpec.makeMeasureSpec(listPaddingBottom, 1073741824) : MeasureSpec.makeMeasureSpec((int) 0, 0);
            view.measure(widthMeasureSpec, makeMeasureSpec);
            view.forceLayout();
            if (position > 0) {
                listPaddingTop += dividerHeight;
            }
            listPaddingTop += view.getMeasuredHeight();
            if (listPaddingTop >= maxHeight) {
                // Returns the limit unless a partial item is disallowed here, an earlier fitting
                // total exists, and the limit was overshot rather than hit exactly.
                return (disallowPartialChildPosition < 0 || position <= disallowPartialChildPosition || prevHeightWithoutPartialChild <= 0 || listPaddingTop == maxHeight) ? maxHeight : prevHeightWithoutPartialChild;
            } else {
                if (disallowPartialChildPosition >= 0 && position >= disallowPartialChildPosition) {
                    prevHeightWithoutPartialChild = listPaddingTop;
                }
            }
        }
        return listPaddingTop;
    }

    // Highlights and clicks items for touch events forwarded to this list.
    public boolean onForwardedEvent(MotionEvent motionEvent, int activePointerId) {
        int actionMasked = motionEvent.getActionMasked();
        boolean handledEvent = true;
        boolean clearPressedItem = false;
        // Up (1) and move (2) act on the item under the pointer, and cancel (3) ends handling.
        // Other actions, such as down, count as handled with nothing changed.
        if (actionMasked == 1 || actionMasked == 2) {
            // Until an item is hit, up counts as unhandled and move as handled, and both release
            // the pressed item below.
            handledEvent = actionMasked == 2;
            clearPressedItem = true;
            int findPointerIndex = motionEvent.findPointerIndex(activePointerId);
            // If the active pointer is missing from this event, nothing is pressed or released and
            // the event is unhandled.
            if (findPointerIndex >= 0) {
                int x = (int) motionEvent.getX(findPointerIndex);
                int y = (int) motionEvent.getY(findPointerIndex);
                int position = pointToPosition(x, y);
                if (position != -1) {
                    View childAt = getChildAt(position - getFirstVisiblePosition());
                    this.hasPressedHotspot = true;
                    drawableHotspotChanged((float) x, (float) y);
                    if (!isPressed()) {
                        setPressed(true);
                    }
                    layoutChildren();
                    if (this.touchDownPosition != -1) {
                        View childAt2 = getChildAt(this.touchDownPosition - getFirstVisiblePosition());
                        if (!(childAt2 == null || childAt2 == childAt || !childAt2.isPressed())) {
                            childAt2.setPressed(false);
                        }
                    }
                    this.touchDownPosition = position;
                    // Child hotspots are in the child's own coordinates, hence the offset by its
                    // left and top.
                    childAt.drawableHotspotChanged(((float) x) - ((float) childAt.getLeft()), ((float) y) - ((float) childAt.getTop()));
                    if (!childAt.isPressed()) {
                        childAt.setPressed(true);
                    }
                    Drawable selector = getSelector();
                    boolean showSelector = (selector == null || position == -1) ? false : true;
                    if (showSelector) {
                        selector.setVisible(false, false);
                    }
                    // For example, a child at 0,100,300,148 with 8 px selector padding on every
                    // side gives bounds -8,92,308,156.
                    Rect rect = this.selectorBounds;
                    rect.set(childAt.getLeft(), childAt.getTop(), childAt.getRight(), childAt.getBottom());
                    rect.left -= this.selectorPaddingLeft;
                    rect.top -= this.selectorPaddingTop;
                    rect.right += this.selectorPaddingRight;
                    rect.bottom += this.selectorPaddingBottom;
                    try {
                        // Copies the child's enabled state into the list's reflected flag before
                        // refreshing, so the drawable state follows the item under the pointer.
                        boolean childViewEnabled = this.childEnabledField.getBoolean(this);
                        if (childAt.isEnabled() != childViewEnabled) {
                            this.childEnabledField.set(this, !childViewEnabled);
                            if (position != -1) {
                                refreshDrawableState();
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Shows the selector only if the list is visible (0 is View.VISIBLE). Its
                    // hotspot is first centred on the new bounds, then moved to the touch point.
                    if (showSelector) {
                        float exactCenterX = rect.exactCenterX();
                        float exactCenterY = rect.exactCenterY();
                        selector.setVisible(getVisibility() == 0, false);
                        selector.setHotspot(exactCenterX, exactCenterY);
                    }
                    selector = getSelector();
                    if (selector != null && position != -1) {
                        selector.setHotspot((float) x, (float) y);
                    }
                    // The wrapper's stateEnabled stays false while forwarded events drive the
                    // press; drawableStateChanged sets it back.
                    if (this.selectorWrapper != null) {
                        this.selectorWrapper.stateEnabled = false;
                    }
                    refreshDrawableState();
                    if (actionMasked == 1) {
                        performItemClick(childAt, position, getItemIdAtPosition(position));
                    }
                    clearPressedItem = false;
                    handledEvent = true;
                }
            } else {
                handledEvent = false;
                clearPressedItem = false;
            }
        } else if (actionMasked == 3) {
            handledEvent = false;
        }
        // Releases the list and the child at touchDownPosition when the event is unhandled or
        // ended off an item.
        if (!handledEvent || clearPressedItem) {
            this.hasPressedHotspot = false;
            setPressed(false);
            drawableStateChanged();
            View childAt3 = getChildAt(this.touchDownPosition - getFirstVisiblePosition());
            if (childAt3 != null) {
                childAt3.setPressed(false);
            }
        }
        // The auto-scroll helper is forced on for handled events and fed the same event.
        // Afterwards it is switched off, with updateScroller called first if it was on.
        if (handledEvent) {
            if (this.touchHelper == null) {
                this.touchHelper = new AutoScrollListener(this);
            }
            AutoScrollListener autoScrollListener = this.touchHelper;
            boolean wasEnabled = autoScrollListener.enabled;
            autoScrollListener.enabled = true;
            autoScrollListener.onTouch(this, motionEvent);
        } else if (this.touchHelper != null) {
            AutoScrollListener autoScrollListener2 = this.touchHelper;
            if (autoScrollListener2.enabled) {
                autoScrollListener2.updateScroller();
            }
            autoScrollListener2.enabled = false;
        }
        return handledEvent;
    }

    public final void updateSelectorState() {
        Drawable selector = getSelector();
        if (selector != null && this.hasPressedHotspot && isPressed()) {
            selector.setState(getDrawableState());
        }
    }

    /**
     * The selector is drawn before super draws the children, so it sits beneath them. Nothing
     * extra is drawn until forwarded events set the bounds.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!this.selectorBounds.isEmpty()) {
            Drawable selector = getSelector();
            if (selector != null) {
                selector.setBounds(this.selectorBounds);
                selector.draw(canvas);
            }
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Skipped while a hover-exit runnable is pending; otherwise it re-enables the wrapper state
     * and refreshes the selector.
     */
    @Override
    public void drawableStateChanged() {
        if (this.hoverRunnable == null) {
            super.drawableStateChanged();
            if (this.selectorWrapper != null) {
                this.selectorWrapper.stateEnabled = true;
            }
            updateSelectorState();
        }
    }

    /**
     * This query and the next two report focus whenever forceFocused is set.
     */
    @Override
    public boolean hasFocus() {
        return this.forceFocused || super.hasFocus();
    }

    @Override
    public boolean hasWindowFocus() {
        return this.forceFocused || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return this.forceFocused || super.isFocused();
    }

    @Override
    public boolean isInTouchMode() {
        return (this.forceFocused && this.inTouchMode) || super.isInTouchMode();
    }

    @Override
    public void onDetachedFromWindow() {
        this.hoverRunnable = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onHoverEvent(MotionEvent motionEvent) {
        if (Build.VERSION.SDK_INT < 26) {
            return super.onHoverEvent(motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        // A hover exit (10) posts one HoverExitRunnable, and further exits while it is pending
        // post nothing.
        if (actionMasked == 10 && this.hoverRunnable == null) {
            this.hoverRunnable = new HoverExitRunnable(this);
            post(this.hoverRunnable);
        }
        boolean onHoverEvent = super.onHoverEvent(motionEvent);
        // Hover enter (9) and move (7) select the hovered item, keeping its offset from the top,
        // when that item is enabled. Other actions clear the selection.
        if (actionMasked == 9 || actionMasked == 7) {
            actionMasked = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
            if (!(actionMasked == -1 || actionMasked == getSelectedItemPosition())) {
                View childAt = getChildAt(actionMasked - getFirstVisiblePosition());
                if (childAt.isEnabled()) {
                    setSelectionFromTop(actionMasked, childAt.getTop() - getTop());
                }
                updateSelectorState();
            }
        } else {
            setSelection(-1);
        }
        return onHoverEvent;
    }

    /**
     * Records the down position (action 0) and cancels a pending hover-exit runnable before normal
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            this.touchDownPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
        }
        HoverExitRunnable hoverRunnable = this.hoverRunnable;
        if (hoverRunnable != null) {
            DropDownListView dropDownListView = (DropDownListView) hoverRunnable.owner;
            dropDownListView.hoverRunnable = null;
            dropDownListView.removeCallbacks(hoverRunnable);
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Gives ListView a wrapper around the drawable and keeps the drawable's padding for the
     * forwarded selector bounds. A null drawable clears the wrapper and sets all paddings to 0.
     */
    @Override
    public void setSelector(Drawable drawable) {
        this.selectorWrapper = drawable != null ? new SelectorDrawableWrapper(drawable) : null;
        super.setSelector(this.selectorWrapper);
        Rect rect = new Rect();
        if (drawable != null) {
            drawable.getPadding(rect);
        }
        this.selectorPaddingLeft = rect.left;
        this.selectorPaddingTop = rect.top;
        this.selectorPaddingRight = rect.right;
        this.selectorPaddingBottom = rect.bottom;
    }
}
