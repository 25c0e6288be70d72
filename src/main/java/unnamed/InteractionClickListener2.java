/*
 * Click handler for the person interaction screen: action 0 asks the fragment's view model to
 * select the most recent Sunday, and any other action sets the interaction kind to conversation.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind;

import java.time.DayOfWeek;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionClickListener2 implements View.OnClickListener {
   public final int action;
   public final PersonInteractionFragment fragment;

   public InteractionClickListener2(PersonInteractionFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      PersonInteractionFragment fragment;
      Object[] delegatedProperties;
      switch(action) {
         case 0:
            fragment = this.fragment;
            // Fails with a NullPointerException on a null fragment before the view model is
            // touched.
            Intrinsics.checkNotNullParameter(fragment, "");
            // The view model is fetched from the fragment on each click, so the change goes to
            // whatever model the fragment holds at that moment.
            fragment.getViewModel().selectMostRecentDay(DayOfWeek.SUNDAY);
            break;
         default:
            fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "");
            fragment.getViewModel().setInteractionKind(InteractionKind.CONVERSATION);
      }

   }
}
