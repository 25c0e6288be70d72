/*
 * Wraps a RowVariable for a GoalRow, and compareTo orders entries by the difference of variable
 * ids.
 */
package unnamed;
import androidx.constraintlayout.solver.GoalRow;

public class SortableEntry implements Comparable {
   public RowVariable entry;
   public final GoalRow owner;


   public SortableEntry(GoalRow owner, GoalRow other) {
      this.owner = owner;
   }

   @Override
   public int compareTo(Object other) {
      return this.entry.id - ((RowVariable)other).id;
   }

   @Override
   public String toString() {
      String text = "[ ";
      if (this.entry != null) {
         // Prints the first nine of the entry's values, followed by the entry itself.
         for(int i = 0; i < 9; ++i) {
            text = StringBuilders.newStringBuilder(text).append(this.entry.values[i]).append(" ").toString();
         }
      }

      return StringAppender.concat(text, "] ").append(this.entry).toString();
   }
}
