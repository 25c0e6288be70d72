package unnamed;

import android.text.format.DateUtils;
import android.widget.EditText;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;

/**
 * Takes the day picked as the announcement's end date (the picker reports UTC midnight) into the
 * composer and shows it in the end date field.
 */
public final class AnnouncementDateListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final PostComposerFragment fragment;

    public AnnouncementDateListener(PostComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        LocalDate date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate();
        fragment.getComposerViewModel().setEndAnnouncingDate(date);
        EditText endDateEditText = fragment.getEndDateEditText();
        if (endDateEditText != null) {
            // As the edit screen shows the stored day: a short weekday plus the date.
            long millis = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            int flags = DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY;
            endDateEditText.setText(DateUtils.formatDateTime(endDateEditText.getContext(), millis, flags));
        }
    }
}
