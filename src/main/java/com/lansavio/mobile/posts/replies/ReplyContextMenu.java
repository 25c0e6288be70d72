/*
 * Shows a popup of actions for one reply next to a view and suspends the calling coroutine while
 * it is open. A single AnchoredPopup is made per menu and reused, so each show call decides again
 * which buttons are visible, using the reply and the current user, and binds them to a new
 * cancellable continuation. Dismissing the popup cancels that continuation unless a listener has
 * already completed it.
 */
package com.lansavio.mobile.posts.replies;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavio.mobile.R;
import com.lansavio.repository.feed.models.FeedItem;
import com.lansavio.repository.feed.models.Reply;
import com.lansavio.repository.models.post.PostAction;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;
import com.google.android.material.button.MaterialButton;

import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import unnamed.AnchoredPopup;
import unnamed.CopyClickListener;
import unnamed.ReplyClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Context menu for a reply, offering edit, delete, flag and copy actions.
 */
public final class ReplyContextMenu {

    public final AuthenticatedUser user;
    public final AnchoredPopup popupMenu;

    public ReplyContextMenu(ViewGroup root, AuthenticatedUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        int layoutResId = R.layout.layout_reply_context_menu;
        this.popupMenu = new AnchoredPopup(layoutResId, root, false);
    }

    /**
     * Shows the context menu for the reply, anchored to the given view, and suspends until it completes.
     */
    public final Object show(View view, Reply reply, FeedItem feedItem, Continuation continuation) {
        // Wraps the caller's intercepted continuation so the listeners and the dismiss handler can
        // end the wait; initCancellability links it to the caller's Job, so cancelling the caller
        // ends it too.
        CancellableContinuationImpl coroutine = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        coroutine.initCancellability();

        View found = ViewCompat.requireViewById(popupMenu.contentView, R.id.button_edit);
        Intrinsics.checkNotNullExpressionValue(found, "requireViewById<Material\u2026ontent, R.id.button_edit)");
        MaterialButton button = (MaterialButton) found;
        // Edit and delete are shown only when the reply's actions contain the matching PostAction;
        // otherwise the button is removed from the layout.
        button.setVisibility(!reply.actions.contains(PostAction.EDIT) ? 8 : 0);
        button.setOnClickListener(new ReplyClickListener(coroutine, feedItem, reply, this, 0));

        found = ViewCompat.requireViewById(popupMenu.contentView, R.id.button_delete);
        Intrinsics.checkNotNullExpressionValue(found, "requireViewById<Material\u2026tent, R.id.button_delete)");
        button = (MaterialButton) found;
        button.setVisibility(!reply.actions.contains(PostAction.DELETE) ? 8 : 0);
        button.setOnClickListener(new ReplyClickListener(coroutine, feedItem, reply, this, 1));

        // Flag visibility depends on who wrote the reply, not on reply.actions; a reply with a
        // null source always shows the button.
        found = ViewCompat.requireViewById(popupMenu.contentView, R.id.button_flag);
        Intrinsics.checkNotNullExpressionValue(found, "requireViewById<Material\u2026ontent, R.id.button_flag)");
        button = (MaterialButton) found;
        // don't display the flag action if the current user authored the reply
        button.setVisibility((reply.source != null && reply.source.getId() == user.userId) ? 8 : 0);
        button.setOnClickListener(new ReplyClickListener(coroutine, feedItem, reply, this, 2));

        found = ViewCompat.requireViewById(popupMenu.contentView, R.id.button_copy);
        Intrinsics.checkNotNullExpressionValue(found, "requireViewById<Material\u2026ontent, R.id.button_copy)");
        button = (MaterialButton) found;
        String text = reply.text;
        // Blank text, such as only spaces, counts as empty just like null, so the copy button is
        // hidden and gets no listener.
        boolean isEmpty = text == null || StringsKt.isBlank(text);
        button.setVisibility(isEmpty ? 8 : 0);
        if (!isEmpty) {
            button.setOnClickListener(new CopyClickListener(coroutine, text, this));
        }

        // Cancelling a continuation that a listener already completed has no effect, so an action
        // chosen before dismissal still reaches the caller.
        popupMenu.setOnDismiss(() -> {
            coroutine.cancel(null);
            return Unit.INSTANCE;
        });

        Context context = view.getContext();
        // getDimension returns pixels as a float, which is truncated here, so 16.75 becomes 16;
        // the same value is used for both offsets.
        int padding = (int) context.getResources().getDimension(R.dimen.screen_margin);
        popupMenu.show(view, padding, padding, 8388691);

        // Returns the suspension marker while the popup is open, or the outcome directly if the
        // continuation has already completed.
        return coroutine.getResult();
    }
}
