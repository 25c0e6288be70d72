/*
 * Horizontal specialization of OrientationHelper for a RecyclerView layout manager. Each override
 * answers by reading the manager, and the view measurements also add or subtract margins from the
 * view's RecyclerView.LayoutParams.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalOrientationHelper extends OrientationHelper {
    public HorizontalOrientationHelper(RecyclerView.LayoutManager manager) {
        super(manager, null);
    }

    @Override
    public int b(View view) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
      // Adds the right margin, while e subtracts the left margin, so the two results take the
      // view's horizontal margins into account on both sides.
      return layoutManager.G(view) + params.rightMargin;
    }

    @Override
    public int c(View view) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
      // c includes both horizontal margins and d includes both vertical ones. For example, a value
      // of 100 with margins of 8 and 4 gives 112.
      return params.leftMargin + layoutManager.F(view) + params.rightMargin;
    }

    @Override
    public int d(View view) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
      return layoutManager.E(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int e(View view) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
      return layoutManager.D(view) - params.leftMargin;
    }

    @Override
    public int f() {
      return layoutManager.d;
    }

    @Override
    public int g() {
      RecyclerView.LayoutManager manager = layoutManager;
      return manager.d - manager.P();
    }

    @Override
    public int h() {
      return layoutManager.P();
    }

    @Override
    public int i() {
      return layoutManager.b_10;
    }

    @Override
    public int j() {
      return layoutManager.c_4;
    }

    @Override
    public int k() {
      return layoutManager.O();
    }

    @Override
    public int l() {
      RecyclerView.LayoutManager manager = layoutManager;
      return manager.d - manager.O() - layoutManager.P();
    }

    @Override
    public int n(View view) {
      // n and o both fill the shared tmpRect through U, so each must read its edge before any
      // other call refills it.
      layoutManager.U(view, true, tmpRect);
      return tmpRect.right;
    }

    @Override
    public int o(View view) {
      layoutManager.U(view, true, tmpRect);
      return tmpRect.left;
    }

    @Override
    public void p(int amount) {
    layoutManager.Y(amount);
  }
}
