/*
 * One dialog click listener serves three dialogs, and each constructor fixes kind together with
 * the two objects that the matching branch casts primary and secondary to. Picking from a list
 * maps the chosen label back to its key and stores that key in the fragment's view model. The link
 * dialog reads the typed URL and adds it as a link attribute to the rich text composer. The
 * remaining branch launches a coroutine for the message on a scope from the fragment's view
 * lifecycle owner and records a usage event.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.mobile.infrastructure.richtext.RichTextComposer;
import com.lansavio.mobile.infrastructure.richtext.attribute.LinkAttribute;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment;
import com.lansavio.mobile.messages.conversation.MessageListFragment$handleMessageAction$3$1;
import com.lansavio.repository.models.message.Message;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class DialogClickListener2
    implements DialogInterface.OnClickListener {
/**
 * Selects the branch in onClick; each constructor sets it together with the types stored in
 * primary and secondary, so the casts there match.
 */
public final int kind;        public final Object primary;
    public final Object secondary;
       @Override
       public final void onClick(DialogInterface dialog, int which) {
        // 0: link input dialog, 1: interaction kind picker, 2: delete message confirmation
        switch(this.kind) {
            case 1: {
                String[] values = (String[])this.primary;
                PersonInteractionFragment fragment = (PersonInteractionFragment)this.secondary;
                Intrinsics.checkNotNullParameter(values, "$values");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // which is the index of the tapped item in values, for example 1 for the second
                // label.
                String name = values[which];
                Map kindLabels = fragment.kindLabels;
                // A null label map fails with an uninitialized-property error naming
                // interactionKindNames.
                if (kindLabels == null) {
                   Intrinsics.throwUninitialized("interactionKindNames");
                   throw null;
                }
                // Finds the first entry in the map's iteration order whose value equals the label
                // and selects its key; with duplicate labels the earlier entry wins, and a label
                // absent from the map throws.
                for (Map.Entry entry : (Set<Map.Entry>) kindLabels.entrySet()) {
                    if (Intrinsics.areEqual(entry.getValue(), name)) {
                        fragment.getViewModel().selectedKind.setValue(entry.getKey());
                        dialog.dismiss();
                        return;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 0: {
                View view = (View)this.primary;
                RichTextComposer composer = (RichTextComposer)this.secondary;
                Intrinsics.checkNotNullParameter(composer, "this$0");
                TextInputEditText input = (TextInputEditText)view.findViewById(R.id.input_link);
                Editable text = input.getText();
                String url;
                boolean isUrlInvalid;
                // Null text, or text judged blank by StringUtils2.isBlank, adds no link.
                if (text != null && !StringUtils2.isBlank(text)) {
                    isUrlInvalid = false;
                } else {
                    isUrlInvalid = true;
                }

                if (!isUrlInvalid) {
                    // The typed text goes through LinkUtils.withHttpScheme before it is stored,
                    // and the toolbar is refreshed afterwards so its state reflects the new link.
                    url = LinkUtils.withHttpScheme(String.valueOf(input.getText()));
                    composer.linkFormatter.add(new LinkAttribute(url));
                    composer.updateToolbarState();
                }
                break;
            }
            // Reached for kind 2 and for any other kind value.
            default: {
                MessageListFragment fragment = (MessageListFragment)this.primary;
                Message message = (Message)this.secondary;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // The usage event below is recorded right after the launch, without waiting for
                // the coroutine to finish.
                CoroutineLauncher.launch$default(MentionHelpers.getLifecycleCoroutineScope(viewLifecycleOwner), null, 0, new MessageListFragment$handleMessageAction$3$1(fragment, message, null), 3, null);
                UsageReporter usageReporter = fragment.usageReporter;
                UsageEvent event = UsageEvent.MESSAGES_DELETE_MESSAGE_CONTENT;
                String messageKind = fragment.getMessageKind(message);
                // The event carries one property, messageKind, as computed by the fragment for
                // this message.
                Map properties = Intrinsics.mapOf(new ArgPair("messageKind", messageKind));
                ((AnalyticsTracker) usageReporter).trackWithProperties(event, properties);
            }
        }

    }

    public DialogClickListener2(View view, RichTextComposer composer) {
        this.kind = 0;
        this.primary = view;
        this.secondary = composer;
    }

    public DialogClickListener2(MessageListFragment fragment, Message message) {
        this.kind = 2;
        this.primary = fragment;
        this.secondary = message;
    }

    public DialogClickListener2(String[] values, PersonInteractionFragment fragment) {
        this.kind = 1;
        this.primary = values;
        this.secondary = fragment;
    }

}
