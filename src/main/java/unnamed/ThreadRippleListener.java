/*
 * One-shot layout listener that gives a message reaction's item view a pressed ripple and then
 * asks the owner to run its thread ripple. It unregisters itself on the first layout change, so
 * the work happens only once per registration.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.lansavio.mobile.messages.conversation.MessageListOwner;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadRippleListener implements View.OnLayoutChangeListener {
	public final MessageListOwner.MessageReactionViewHolder viewHolder;
	public final int rippleColor;
	public final MessageListOwner owner;

	public ThreadRippleListener(MessageListOwner.MessageReactionViewHolder messageReactionViewHolder, int i, MessageListOwner messageListOwner) {
		this.viewHolder = messageReactionViewHolder;
		this.rippleColor = i;
		this.owner = messageListOwner;
	}

   @Override
   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Removing the listener first means later layout passes, including any the new background
      // may cause, do not repeat this work.
      view.removeOnLayoutChangeListener(this);
      // The ripple has only a color, with null content and a null mask.
      this.viewHolder.itemView.setBackground(new RippleDrawable(ColorStateList.valueOf(this.rippleColor), null, null));
      Drawable background = this.viewHolder.itemView.getBackground();
      if (background != null) {
         // state_pressed, state_enabled
         background.setState(new int[]{16842919, 16842910});
      }

      // Runs after the pressed state is set, so the owner acts on an item that already shows the
      // pressed ripple.
      this.owner.launchThreadRipple(this.viewHolder);
   }
}
