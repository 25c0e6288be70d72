/*
 * Handles two buttons on a person interaction screen through one class, using an action code fixed
 * at construction. Code 0 calls the view model's selectMostRecentDay with Saturday, and any other
 * code sets the interaction kind to CALL.
 */
package unnamed;

import android.view.View;

import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind;

import java.time.DayOfWeek;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionClickListener implements View.OnClickListener {
    public final PersonInteractionFragment fragment;
    /**
     * 0 selects by Saturday; every other value, not just 1, sets CALL.
     */
    public final int action;

    public InteractionClickListener(PersonInteractionFragment personInteractionFragment, int i) {
        this.action = i;
        this.fragment = personInteractionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PersonInteractionFragment personInteractionFragment = this.fragment;
        Object[] delegatedProperties;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(personInteractionFragment, "this$0");
                personInteractionFragment.getViewModel().selectMostRecentDay(DayOfWeek.SATURDAY);
                return;
            // The default branch takes every code except 0.
            default:
                Intrinsics.checkNotNullParameter(personInteractionFragment, "this$0");
                personInteractionFragment.getViewModel().setInteractionKind(InteractionKind.CALL);
                return;
        }
    }
}
