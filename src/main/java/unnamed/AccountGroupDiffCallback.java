/*
 * Tells a DiffUtil list differ how to match and compare Account.Group entries. A shared singleton
 * first pairs old and new groups by id, then uses full equality to decide whether a paired row's
 * content changed. Both checks cast their arguments, so any other item type fails with
 * ClassCastException, and a null item is rejected.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.lansavio.repository.models.accounts.Account;

import kotlin.jvm.internal.Intrinsics;

public final class AccountGroupDiffCallback extends DiffUtil.ItemCallback {
   public static final AccountGroupDiffCallback INSTANCE = new AccountGroupDiffCallback();

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      Account.Group oldGroup = (Account.Group)oldItem;
      Account.Group newGroup = (Account.Group)newItem;
      Intrinsics.checkNotNullParameter(oldGroup, "old");
      Intrinsics.checkNotNullParameter(newGroup, "new");
      return Intrinsics.areEqual(oldGroup, newGroup);
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      Account.Group oldGroup = (Account.Group)oldItem;
      Account.Group newGroup = (Account.Group)newItem;
      Intrinsics.checkNotNullParameter(oldGroup, "old");
      Intrinsics.checkNotNullParameter(newGroup, "new");
      boolean sameId;
      // Identity rests on id alone, so a group whose other fields change still counts as the same
      // row and is rebound rather than removed and reinserted.
      if (oldGroup.id == newGroup.id) {
         sameId = true;
      } else {
         sameId = false;
      }

      return sameId;
   }
}
