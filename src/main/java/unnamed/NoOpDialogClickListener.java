/*
 * Dialog click listener whose onClick reads MessageListFragment.DEFAULT_INDEX into a local and
 * does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansavio.mobile.messages.conversation.MessageListFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * It keeps no state, so this single shared instance can serve every dialog.
     */
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int defaultIndex = MessageListFragment.DEFAULT_INDEX;
    }
}
