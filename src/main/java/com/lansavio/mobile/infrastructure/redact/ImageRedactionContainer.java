/*
 * A FrameLayout that places RedactionBox views over the image view with id image_edit and tracks
 * them in a list. addBox sizes each box from a given rect or from a dimension-resource default,
 * gives it the image's current bounds, and inserts it at child index 1. Each box gets a callback
 * that forwards selection changes to an optional listener. When a box is deselected and its
 * vertical centre lies within bottomThreshold of getBottom(), the callback removes it from both
 * the view hierarchy and the list.
 */
package com.lansavio.mobile.infrastructure.redact;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansavio.mobile.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.ClickActionListener;
import kotlin.jvm.internal.Lambda;
import unnamed.RedactionBox;
import kotlin.Unit;

public final class ImageRedactionContainer extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the boxes added by addBox; threshold removal takes a box out of this list and out of
     * the view together.
     */
    public final List<View> boxes;
    public final int initialBoxSize;
    /**
     * Distance above getBottom() that forms the removal band; null turns removal off.
     */
    public Float bottomThreshold;
    /**
     * Optional listener that receives each box's selected Boolean.
     */
    public Function1 selectionListener;

    public ImageRedactionContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.boxes = (List)(new ArrayList());
        this.initialBoxSize = (int)context.getResources().getDimension(R.dimen.redaction_box_initial_size);
    }

    public final void addBox(Rect boundingRect) {
        View imageEdit = this.findViewById(R.id.image_edit);
        Context context = this.getContext();
        ImageView backgroundImage = (ImageView)imageEdit;
        // The box gets the image's bounds, built from its x, y, width and height, and the top-left
        // corner of boundingRect as a Point, or null when there is no rect.
        final RedactionBox box = new RedactionBox(context, new Rect((int)backgroundImage.getX(), (int)backgroundImage.getY(), (int)backgroundImage.getX() + backgroundImage.getWidth(), (int)backgroundImage.getY() + backgroundImage.getHeight()), boundingRect != null ? new Point(boundingRect.left, boundingRect.top) : (Point)null);
        final class SelectionChangedCallback extends Lambda implements Function1 {

            SelectionChangedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Boolean selected = (Boolean) o;
                Function1 selectionListener = ImageRedactionContainer.this.selectionListener;
                if (selectionListener != null) {
                    selectionListener.invoke(selected);
                }

                // Remove the box when it is released over the bottom threshold
                if (!selected) {
                    Float threshold = ImageRedactionContainer.this.bottomThreshold;
                    View selectedBox = box;
                    boolean remove = false;
                    if (threshold != null) {
                        float thresh = threshold.floatValue();
                        // Example: a box at y 900 with height 100 in a container whose bottom is
                        // 1000, with a threshold of 80, gives 950 >= 920, so the box is removed;
                        // height / 2 is integer division.
                        if (selectedBox.getY() + selectedBox.getHeight() / 2 >= ImageRedactionContainer.this.getBottom() - thresh) {
                            remove = true;
                        }
                    }

                    if (remove) {
                        ImageRedactionContainer.this.removeView(box);
                        ImageRedactionContainer.this.boxes.remove(box);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        box.onSelectionChanged = new SelectionChangedCallback();
        View boxView = (View)box;
        boxView.setOnClickListener((OnClickListener)(new ClickActionListener(this, box)));
        // Without a rect, both dimensions fall back to initialBoxSize, which gives a square box.
        Integer width = boundingRect != null ? boundingRect.width() : null;
        if (width == null) {
            width = this.initialBoxSize;
        }

        Integer height = boundingRect != null ? boundingRect.height() : null;
        if (height == null) {
            height = this.initialBoxSize;
        }

        // Index 1 places the box after the first child, so each newer box is drawn beneath the
        // boxes added earlier; at least one child must already exist.
        this.addView((View)box, 1, new LayoutParams(width, height));
        this.boxes.add((View)box);
    }

}
