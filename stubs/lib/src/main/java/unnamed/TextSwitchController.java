package unnamed;

import android.animation.Animator;
import android.widget.TextView;

/** Stands for Material's package-private IndicatorViewController: the state of the helper/error text switch of a text field. */
public class TextSwitchController {
    public int state;
    public Animator animator;
    public TextView clearableView;
}
