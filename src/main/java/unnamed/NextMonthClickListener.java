/*
 * Click handler that moves a calendar fragment one position past its first visible item.
 */
package unnamed;

import android.view.View;

public class NextMonthClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.e adapter;
    public final CalendarFragment fragment;

    public NextMonthClickListener(final CalendarFragment fragment, final com.google.android.material.datepicker.e adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        final int firstVisible = this.fragment.getLayoutManager().findFirstVisibleItemPosition();
        final int itemCount = this.fragment.monthPager.monthAdapter.getItemCount();
        final int n = firstVisible + 1;
        // A click at the end does nothing. With the first visible item at 4 and 5 items in all, n
        // is 5, which is not below 5.
        if (n < itemCount) {
            this.fragment.setCurrentMonth(this.adapter.t(n));
        }
    }
}
