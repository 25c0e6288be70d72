package unnamed;

import android.widget.EditText;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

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
            endDateEditText.setText(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));
        }
    }
}
