/*
 * Vertical-axis helper for RecyclerView layout that answers start, end, size and padding queries
 * through the layout manager. Decorated positions and sizes along the axis include the top and
 * bottom margins, while the cross-axis size includes the left and right margins. The transformed
 * bounds come from the layout manager filling the shared tempRect.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalOrientationHelper extends LayoutOrientationHelper {

    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public int getDecoratedEnd(View view) {
        // The cast assumes RecyclerView.LayoutParams, which extends MarginLayoutParams, so the
        // margins can be read.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Example: a B value of 300 with an 8 bottom margin gives 308.
        return this.layoutManager.B(view) + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Example: an E value of 100 with margins of 4 on top and 8 on the bottom gives 112.
        return this.layoutManager.E(view) + ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Cross-axis size adds the left and right margins to the F value instead.
        return this.layoutManager.F(view) + ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The top margin is subtracted, so the start sits above the view by that margin.
        return this.layoutManager.H(view) - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
    }

    @Override
    public int getEnd() {
        return this.layoutManager.e;
    }

    @Override
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // The N value is subtracted from the e field.
        return layoutManager.e - layoutManager.N();
    }

    @Override
    public int getEndPadding() {
        return this.layoutManager.N();
    }

    @Override
    public int getMode() {
        return this.layoutManager.c_4;
    }

    @Override
    public int getModeInOther() {
        return this.layoutManager.b_10;
    }

    @Override
    public int getStartAfterPadding() {
        return this.layoutManager.Q();
    }

    @Override
    public int getTotalSpace() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Example: an e of 1000 with Q 16 and N 24 gives 960.
        return (layoutManager.e - layoutManager.Q()) - this.layoutManager.N();
    }

    @Override
    public int getTransformedEnd(View view) {
        // tempRect is shared by both transformed methods, so it must be read right after U fills
        // it.
        this.layoutManager.U(view, true, this.tempRect);
        return this.tempRect.bottom;
    }

    @Override
    public int getTransformedStart(View view) {
        this.layoutManager.U(view, true, this.tempRect);
        return this.tempRect.top;
    }

    @Override
    public void offsetChildren(int amount) {
        // The amount is passed straight to Z without changes.
        this.layoutManager.Z(amount);
    }
}
