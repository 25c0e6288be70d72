/*
 * Selection callback that takes a Boolean. When it is true, the remove button is shown and the
 * add-box button shrinks to zero scale. When it is false, the remove button is hidden and the
 * add-box button grows back to full size.
 */
package com.lansavio.mobile.feedback.shake;

import android.view.View;

import com.lansavio.mobile.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditScreenshotFragment$onViewCreated$3 extends Lambda implements Function1 {
    public final View $view;
    public final ExtendedFloatingActionButton $addBoxButton;

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for a non-Boolean argument, and unboxing throws
        // NullPointerException for null.
        boolean isSelecting = ((Boolean)o).booleanValue();
        View removeButton = this.$view.findViewById(R.id.button_remove);
        Intrinsics.checkNotNullExpressionValue(removeButton, "view.findViewById<Materi\u2026tton>(R.id.button_remove)");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden remove button takes no layout space.
        removeButton.setVisibility(isSelecting ? 0 : 8);
        float scale = isSelecting ? 0.0F : 1.0F;
        // Animating scale keeps the add button in the layout, and each call animates from the
        // button's current scale.
        this.$addBoxButton.animate().scaleX(scale).scaleY(scale).start();
        return Unit.INSTANCE;
    }

    public EditScreenshotFragment$onViewCreated$3(View view, ExtendedFloatingActionButton addBoxButton) {
        super(1);
        this.$view = view;
        this.$addBoxButton = addBoxButton;
    }
}
