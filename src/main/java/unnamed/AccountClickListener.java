/*
 * Click listener that opens the profile of a stored account by passing the clicked view, the
 * account and a usage reporter to PostSetupUtilitiesKt.navigateToUserProfile. The kind value fixed
 * at construction picks a switch branch, but all three branches make the same call and differ only
 * in the names given to the null checks, which appear in the exception message if a check fails.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.repository.models.accounts.AccountInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AccountClickListener implements View.OnClickListener {
   /**
    * Picks the onClick branch: 0 and 1 have their own cases and any other value falls to the
    * default.
    */
   public final int kind;
   public final AccountInfo account;
   public final UsageReporter usageReporter;

   @Override
   public final void onClick(View view) {
      // Each branch checks account, reporter and view for null before navigating, so a listener
      // built with a null account throws only when clicked.
      switch (this.kind) {
         case 0: {
            AccountInfo account = this.account;
            UsageReporter usageReporter = this.usageReporter;
            Intrinsics.checkNotNullParameter(account, "$source");
            Intrinsics.checkNotNullParameter(usageReporter, "$usageReporter");
            Intrinsics.checkNotNullExpressionValue(view, "avatar");
            PostSetupUtilitiesKt.navigateToUserProfile(view, account, usageReporter);
            return;
         }
         case 1: {
            AccountInfo account = this.account;
            UsageReporter usageReporter = this.usageReporter;
            Intrinsics.checkNotNullParameter(account, "$source");
            Intrinsics.checkNotNullParameter(usageReporter, "$usageReporter");
            Intrinsics.checkNotNullExpressionValue(view, "view");
            PostSetupUtilitiesKt.navigateToUserProfile(view, account, usageReporter);
            return;
         }
         default: {
            AccountInfo account = this.account;
            UsageReporter usageReporter = this.usageReporter;
            Intrinsics.checkNotNullParameter(account, "$destination");
            Intrinsics.checkNotNullParameter(usageReporter, "$usageReporter");
            Intrinsics.checkNotNullExpressionValue(view, "view");
            PostSetupUtilitiesKt.navigateToUserProfile(view, account, usageReporter);
            return;
         }
      }
   }

   /**
    * Arguments are stored without checks; null checks are left to onClick.
    */
   public AccountClickListener(AccountInfo account, UsageReporter usageReporter, int kind) {
      this.kind = kind;
      if (kind != 1) {
         this.account = account;
         this.usageReporter = usageReporter;
         return;
      }
      this.account = account;
      this.usageReporter = usageReporter;
   }
}
