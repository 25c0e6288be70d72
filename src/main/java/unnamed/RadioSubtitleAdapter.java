/*
 * List adapter that shows each item as a radio button with a title and subtitle, checking only the
 * row at selectedIndex.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansavio.mobile.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RadioSubtitleAdapter extends ArrayAdapter {
   /**
    * An index outside the list, such as -1, leaves every row unchecked.
    */
   public final int selectedIndex;

   public RadioSubtitleAdapter(Context context, List items, int selectedIndex) {
      super(context, R.layout.list_item_radio_subtitle, items);
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflaters.fromParent(parent, "parent");
      View view = convertView;
      // Reuses convertView when given; otherwise it inflates with attachToRoot false, because the
      // list attaches the row itself.
      if (convertView == null) {
         view = inflater.inflate(R.layout.list_item_radio_subtitle, parent, false);
      }

      TitledOption item = (TitledOption)this.getItem(position);
      // If getItem returns null, the view is returned without being bound.
      if (item != null) {
         String title = item.title;
         String subtitle = item.subtitle;
         // convertView is reused as a scratch variable, first for the radio button and then for
         // the subtitle label.
         convertView = (View)(MaterialRadioButton)view.findViewById(R.id.button_chosen);
         boolean checked;
         if (position == this.selectedIndex) {
            checked = true;
         } else {
            checked = false;
         }

         ((MaterialRadioButton)convertView).setChecked(checked);
         ((TextView)view.findViewById(R.id.label_title)).setText((CharSequence)title);
         convertView = (TextView)view.findViewById(R.id.label_subtitle);
         ((TextView)convertView).setText((CharSequence)subtitle);
         // 0 is View.VISIBLE, so the subtitle is shown on every bound row.
         convertView.setVisibility(0);
      }

      Intrinsics.checkNotNullExpressionValue(view, "view");
      return view;
   }
}
