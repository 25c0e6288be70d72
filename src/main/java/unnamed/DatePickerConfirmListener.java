package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * The interaction screen's date picker confirmed: the picked day (UTC midnight in epoch millis, as
 * the picker gives it) becomes the interaction's date.
 */
public final class DatePickerConfirmListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final PersonInteractionFragment fragment;

    public DatePickerConfirmListener(PersonInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        fragment.getViewModel().setSelectedDate(Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate());
    }
}
