/*
 * Runnable that delivers a timestamp to one of three targets, with the branch fixed by the
 * constructor used. A TimestampReceiver gets the time directly. A MeasurementTask forwards it and
 * then clears its pending task. A DateInputWatcher gets an out-of-range message showing the
 * formatted date, followed by an invalid-date callback.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeferredTask implements Runnable {
	public final Object target;
	public final long timeMillis;
	// selects the target type: 0 TimestampReceiver, 1 MeasurementTask, otherwise DateInputWatcher
	public final int kind;

	public DeferredTask(TimestampReceiver target, long timeMillis) {
		this.kind = 0;
		this.target = target;
		this.timeMillis = timeMillis;
	}

	public DeferredTask(DateInputWatcher watcher, long timeMillis) {
		this.kind = 2;
		this.target = watcher;
		this.timeMillis = timeMillis;
	}

	public DeferredTask(MeasurementTask task, long timeMillis) {
		this.kind = 1;
		this.target = task;
		this.timeMillis = timeMillis;
	}

	@Override
	public void run() {
		switch (this.kind) {
			case 0:
			((TimestampReceiver)this.target).handleTime(this.timeMillis);
			return;
			case 1:
			((com.google.android.gms.measurement.internal.e)(MeasurementTask)this.target).a.n().k(this.timeMillis);
			((MeasurementTask)this.target).pendingTask = null;
			return;
			default:
			DateInputWatcher watcher = (DateInputWatcher)this.target;
			TextInputLayout inputLayout = watcher.textInputLayout;
			String format = watcher.outOfRangeFormat;
			Object[] args = new Object[1];
			long millis = this.timeMillis;
			// The date is read from a UTC calendar. Calendar field 1 is YEAR, so only the two
			// years are compared when deciding the pattern.
			Calendar today = CalendarFactory.today();
			Calendar calendar = CalendarFactory.utcCalendar();
			calendar.setTimeInMillis(millis);
			// omit the year when the date falls in the current year
			args[0] = today.get(1) == calendar.get(1)
					? CalendarFactory.dateFormat("MMMd", Locale.getDefault()).format(new Date(millis))
					: CalendarFactory.dateFormat("yMMMd", Locale.getDefault()).format(new Date(millis));
			// The watcher's format is filled with the single formatted date. For example, a format
			// with one %s slot receives "MMMd" output for a date in the current year. The error
			// text is set before onDateInvalid is called.
			inputLayout.x(String.format(format, args));
			((DateInputWatcher)this.target).callback.onDateInvalid();
			return;
		}
	}
}
