/*
 * Item decoration that paints date ranges behind a year grid. For each range it finds the adapter
 * positions of the start and end years. It then draws one rectangle per grid row between them,
 * inset top and bottom by the item style's insets, starting and ending at the centres of the
 * boundary cells. The two Calendars are reused for every range.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class RangeDecoration extends RecyclerView.l {

    public final CalendarHost adapter;
    public final Calendar startCalendar = CalendarFactory.create();
    public final Calendar endCalendar = CalendarFactory.create();

    public RangeDecoration(final CalendarHost calendarHost) {
        adapter = calendarHost;
    }

    @Override
    public void g(Canvas c, RecyclerView parent, RecyclerView.z state) {
        final RecyclerView.e adapter = parent.a_8;

        if (!(adapter instanceof YearAdapter)) return;

        final RecyclerView.m layoutManager = parent.a_10;

        if (!(layoutManager instanceof GridLayoutManager)) return;

        final YearAdapter yearAdapter = (YearAdapter)adapter;
        final GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
        // Throws NullPointerException if the host has no selector.
        Objects.requireNonNull((RangeSelector) this.adapter.selector);
        // No ranges are supplied, so nothing is drawn.
        final List<TransitionPair> dateRanges = new ArrayList<>();

        for (final TransitionPair range : dateRanges) {
            // Ranges that lack a start or an end are skipped.
            if (range.first == null || range.second == null) continue;

            startCalendar.setTimeInMillis((Long) range.first);
            endCalendar.setTimeInMillis((Long) range.second);

            final int startPosition = yearAdapter.getYearOffset(startCalendar.get(Calendar.YEAR));
            final int endPosition = yearAdapter.getYearOffset(endCalendar.get(Calendar.YEAR));
            final View startView = gridLayoutManager.t(startPosition);
            final View endView = gridLayoutManager.t(endPosition);

            // The row is the position divided by gridLayoutManager.j; for example, j = 3 and
            // position 7 give row 2.
            final int startRow = startPosition / gridLayoutManager.j;
            final int endRow = endPosition / gridLayoutManager.j;

            for (int row = startRow; row <= endRow; row++) {

                final View rowView = gridLayoutManager.t(gridLayoutManager.j * row);
                // Rows whose first view is not returned by t are skipped.
                if (rowView == null) continue;

                final int top = rowView.getTop() + ((Rect) ((BackgroundHelper) this.adapter.style.itemStyle).insets).top;
                final int bottom = rowView.getBottom() - ((Rect) ((BackgroundHelper) this.adapter.style.itemStyle).insets).bottom;
                // The first row starts at the centre of the start cell and the last row ends at
                // the centre of the end cell; rows in between span the full width.
                final int left = row == startRow ? startView.getLeft() + startView.getWidth() / 2 : 0;
                final int right = row == endRow ? endView.getLeft() + endView.getWidth() / 2 : parent.getWidth();

                c.drawRect(left, top, right, bottom, (Paint) this.adapter.style.paint);
            }
        }
    }
}
