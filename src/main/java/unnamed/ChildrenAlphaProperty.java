/*
 * An animatable Float property for a ViewGroup: setting it stores the value in a view tag and
 * applies it as alpha to each current child, while reading it returns the stored tag, or 1.0 when
 * none has been set.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.lansavio.mobile.R;

public class ChildrenAlphaProperty extends Property {
    public static final Property childrenAlpha = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Object get(Object view) {
        Float alpha = (Float) ((ViewGroup) view).getTag(R.id.mtrl_internal_children_alpha_tag);
        return alpha == null ? Float.valueOf(1.0F) : alpha;
    }

    @Override
    public void set(Object object, Object value) {
        ViewGroup group = (ViewGroup) object;
        float alpha = (Float) value;
        group.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        int childCount = group.getChildCount();
        // Only children present at the time of the call are changed; views added later keep their
        // own alpha until the property is set again.
        for (int i = 0; i < childCount; i++) {
            group.getChildAt(i).setAlpha(alpha);
        }
    }
}
