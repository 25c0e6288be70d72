/*
 * Comparator whose ordering depends on kind. Kind 0 compares SortableItems through an Ii.a chain
 * over time, name and order. Every other kind compares TimedItems by timestamp in ascending order.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator {
   public static final SortComparator SORT_BY_TIME = new SortComparator(1);
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

	@Override
	public final int compare(Object obj, Object obj2) {
		switch (kind) {
			case 0:
				SortableItem first = (SortableItem) obj;
				SortableItem second = (SortableItem) obj2;
				return Ii.a.b(first.time, second.time).b(first.name, second.name).a(first.order, second.order).f();
			default:
				TimedItem firstTimed = (TimedItem) obj;
				TimedItem secondTimed = (TimedItem) obj2;
				// For example, timestamps 5 and 9 give a negative result, so 5 sorts first.
				// SORT_BY_TIME, being kind 1, takes this branch.
				return Long.compare(firstTimed.timestamp, secondTimed.timestamp);
		}
    }
}
