/*
 * Picks the view utility implementation once, at class load, by SDK level: ViewUtilsApi29 from API
 * 29 on, ViewUtilsApi below that. The static methods forward to that choice. The static block also
 * builds the translationAlpha property.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

/** Utilities available for all API versions */
public abstract class ViewUtilsCompat {

  /**
   * Public and not final, so it can be replaced after the static block runs; each call reads it at
   * call time.
   */
  public static ViewUtilsImpl IMPL;

  public static final Property TRANSLATION_ALPHA;

  static {
    if (Build.VERSION.SDK_INT >= 29) {
      IMPL = new ViewUtilsApi29();
    } else {
      IMPL = new ViewUtilsApi();
    }
    TRANSLATION_ALPHA = new FloatPropertyCompat(Float.class, "translationAlpha", 1);
    new RectPropertyCompat(Rect.class, "clipBounds");
  }

  public static float getTransitionAlpha(View view) {
    return IMPL.getTransitionAlpha(view);
  }

  public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
  }
}
