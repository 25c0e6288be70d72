/*
 * Exposes a view's text as a tag-keyed property, reading and writing it through ViewTextHelper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public class TextTagProperty extends ViewTagProperty {
   public TextTagProperty(int id, Class type, int frameworkMinimumSdk, int minimumSdk) {
      super(id, type, frameworkMinimumSdk, minimumSdk);
   }

   @Override
   public Object getValue(View view) {
      return ViewTextHelper.getText(view);
   }

   @Override
   public void setValue(View view, Object value) {
      ViewTextHelper.setText(view, (CharSequence)value);
   }

   @Override
   public boolean valuesDiffer(Object newValue, Object oldValue) {
      return !TextUtils.equals((CharSequence)newValue, (CharSequence)oldValue);
   }
}
