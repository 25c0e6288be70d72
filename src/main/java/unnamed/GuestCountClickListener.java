/*
 * Handles taps on the two guest-count buttons of an event RSVP. One listener class serves both
 * buttons, and the direction field picks the branch. The count is read back from the label's text,
 * moved by one and passed to the shared updateGuestCount helper together with the buttons, root
 * view, RSVP, reporter and change callback. The label text is the only stored count, so it must
 * always hold a plain integer.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lansavio.mobile.activityfeed.event.EventSetupUtilitiesKt;
import com.lansavio.repository.models.calendar.Rsvp;

public final class GuestCountClickListener implements View.OnClickListener {

   /**
    * Every view and callback is captured at construction, so one instance is bound to one label,
    * one less-button and one RSVP.
    */
   public GuestCountClickListener(TextView guestsLabel ,ImageButton lessButton ,  SerializableHolder guestCountJob,  View root,  Rsvp rsvp,UsageReporter usageReporter,  CountChangedCallback onGuestCountChanged,int direction ){
      this.direction = direction;
      this.guestsLabel = guestsLabel;
      this.lessButton = lessButton;
      this.guestCountJob = guestCountJob;
      this.root = root;
      this.rsvp = rsvp;
      this.usageReporter = usageReporter;
      this.onGuestCountChanged = onGuestCountChanged;
   }

   public final TextView guestsLabel;
   public final ImageButton lessButton;
   public final SerializableHolder guestCountJob;
   public final View root;
   public final Rsvp rsvp;

   public final UsageReporter usageReporter;
   // 0 decrements the guest count, any other value increments it
   public final int direction;

   public final CountChangedCallback onGuestCountChanged;


   @Override
   public final void onClick(View it) {
      // Both branches pass the same captured state and differ only in the new count they compute.
      switch(this.direction){
         case 0:
            lessBtnOnClick(guestsLabel,lessButton,  guestCountJob,root,rsvp,usageReporter,onGuestCountChanged);
            return;
         default:
            moreBtnOnClick(guestsLabel,lessButton,guestCountJob,root,rsvp,usageReporter,onGuestCountChanged);
            return;
      }

   }

   /**
    * Each captured reference except rsvp is checked for null before use. rsvp is passed on
    * unchecked.
    */
   private  void moreBtnOnClick(TextView guestsLabel,ImageButton lessButton ,  SerializableHolder guestCountJob,  View root,  Rsvp rsvp,UsageReporter usageReporter,  CountChangedCallback onGuestCountChanged){
      KtUtils.checkParameterNotNull(guestsLabel, "$guestsLabel");
      KtUtils.checkParameterNotNull(lessButton, "$lessButton");
      KtUtils.checkParameterNotNull(guestCountJob, "$guestCountJob");
      KtUtils.checkParameterNotNull(root, "$root");
      KtUtils.checkParameterNotNull(usageReporter, "$usageReporter");
      KtUtils.checkParameterNotNull(onGuestCountChanged, "$onGuestCountChanged");
      // The new count is the label's value plus one, so a label showing "3" sends 4. Text that is
      // not an integer makes parseInt throw NumberFormatException.
      EventSetupUtilitiesKt.updateGuestCount(lessButton, guestsLabel, guestCountJob, root, rsvp, usageReporter, onGuestCountChanged,
              Integer.parseInt(guestsLabel.getText().toString()) + 1);
   }


   private  void lessBtnOnClick(TextView guestsLabel,ImageButton lessButton ,  SerializableHolder guestCountJob,  View root,  Rsvp rsvp,UsageReporter usageReporter,  CountChangedCallback onGuestCountChanged){
      KtUtils.checkParameterNotNull(guestsLabel, "$guestsLabel");
      KtUtils.checkParameterNotNull(lessButton, "$lessButton");
      KtUtils.checkParameterNotNull(guestCountJob, "$guestCountJob");
      KtUtils.checkParameterNotNull(root, "$root");
      KtUtils.checkParameterNotNull(usageReporter, "$usageReporter");
      KtUtils.checkParameterNotNull(onGuestCountChanged, "$onGuestCountChanged");
      // The new count is the label's value minus one, so "2" sends 1 and "0" sends -1. No lower
      // bound is applied here, and any limit is left to updateGuestCount.
      EventSetupUtilitiesKt.updateGuestCount(lessButton, guestsLabel, guestCountJob, root, rsvp, usageReporter, onGuestCountChanged,
              Integer.parseInt(guestsLabel.getText().toString()) - 1);
   }
}
