package unnamed;

import android.view.View;

import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind;

import java.time.DayOfWeek;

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
      DelegatedProperty[] delegatedProperties;
      switch(action) {
         case 0:
            fragment = this.fragment;
            delegatedProperties = PersonInteractionFragment.$$delegatedProperties;
            Intrinsics.j(fragment, "");
            fragment.getViewModel().selectDay(DayOfWeek.SUNDAY);
            break;
         default:
            fragment = this.fragment;
            delegatedProperties = PersonInteractionFragment.$$delegatedProperties;
            Intrinsics.j(fragment, "");
            fragment.getViewModel().interactionKind.k(InteractionKind.CONVERSATION);
      }

   }
}
