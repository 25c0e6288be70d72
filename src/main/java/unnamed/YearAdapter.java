/*
 * Shows one year per RecyclerView row for the calendar host. A row's year is its position offset
 * from the start month's year, and getPositionForYear inverts that mapping. Each row is styled as
 * a selected, current or plain year and gets a click listener for its year.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** Adapter for years in [RecyclerView]. */
public class YearAdapter extends RecyclerView.Adapter {

  /** The host {@link CalendarHost} for this {@link YearAdapter}. */
  public final CalendarHost calendar;

  public YearAdapter(CalendarHost calendar) {
    this.calendar = calendar;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new YearViewHolder(
        (TextView)
            LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.mtrl_calendar_year, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    YearViewHolder holder = (YearViewHolder) viewHolder;
    // Position 0 is the start month's year, and each row adds one, so position 3 shows the start
    // year plus 3.
    int year = position + calendar.calendarModel.startMonth.year;
    String yearDescription = holder.textView.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
    holder.textView.setText(String.format(Locale.getDefault(), "", year));
    holder.textView.setContentDescription(String.format(yearDescription, year));
    CalendarStyles calendarStyles = calendar.styles;
    Calendar today = CalendarFactory.today();
    // The current-year style is used when today's year matches this row.
    ItemStyle yearStyle =
        (ItemStyle)
            (today.get(Calendar.YEAR) == year
                ? calendarStyles.currentYearStyle
                : calendarStyles.yearStyle);
    // Any selected day in this year overrides the style, so the selected style wins over the
    // current-year style. The today Calendar is reused as scratch and no longer holds today after
    // the loop.
    for (long day : (ArrayList<Long>) ((DateSelection) calendar.constraints).getSelectedDays()) {
      today.setTimeInMillis(day);
      if (today.get(Calendar.YEAR) == year) {
        yearStyle = (ItemStyle) calendarStyles.selectedDayStyle;
      }
    }
    yearStyle.apply(holder.textView);
    holder.textView.setOnClickListener(new YearClickListener(this,year));
  }

  /**
   * A year before the start year gives a negative position.
   */
  public int getPositionForYear(int year) {
    return year - calendar.calendarModel.startMonth.year;
  }

  @Override
  public int getItemCount() {
    // The row count comes straight from the calendar model.
    return calendar.calendarModel.itemCount;
  }
}
