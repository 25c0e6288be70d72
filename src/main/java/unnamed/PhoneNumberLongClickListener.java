/*
 * Long-click handler for a member's phone number label. It opens a popup menu, inflated from
 * menu_member_directory_phone_kind and anchored to that label. Item clicks are handed to
 * PhoneMenuItemClickListener together with the fragment, the number and the member id captured at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.memberdirectory.memberdetail.MemberDetailFragment;
import com.lansavio.repository.models.memberdirectory.PhoneNumber;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberLongClickListener implements View.OnLongClickListener {
    public final MemberDetailFragment fragment;
    public final PhoneNumber phoneNumber;
    public final TextView phoneNumberLabel;
    public final long memberId;

    public PhoneNumberLongClickListener(MemberDetailFragment fragment, PhoneNumber phoneNumber, TextView phoneNumberLabel, long memberId) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.phoneNumberLabel = phoneNumberLabel;
        this.memberId = memberId;
    }

    @Override
    public final boolean onLongClick(View view) {
        MemberDetailFragment fragment = this.fragment;
        PhoneNumber phoneNumber = this.phoneNumber;
        TextView phoneNumberLabel = this.phoneNumberLabel;
        long memberId = this.memberId;
        int defaultIndex = MemberDetailFragment.DEFAULT_INDEX;
        // The fragment, the phone number and the label must be non-null; each check throws before
        // any menu is built.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");
        String number = phoneNumber.number;
        Intrinsics.checkNotNullExpressionValue(phoneNumberLabel, "phoneNumberLabel");
        // The fragment must be attached to a context, because requireContext throws when it has
        // none.
        PopupMenu menu = new PopupMenu(fragment.requireContext(), phoneNumberLabel);
        menu.getMenuInflater().inflate(R.menu.menu_member_directory_phone_kind, menu.getMenu());
        menu.show();
        menu.setOnMenuItemClickListener(new PhoneMenuItemClickListener(fragment, number, memberId));
        // Returning true marks the long click as consumed.
        return true;
    }
}
