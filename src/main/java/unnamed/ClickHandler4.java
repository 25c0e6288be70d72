/*
 * Dialog click listener whose kind, fixed by the constructor used, picks one of two actions;
 * onClick casts the three Object fields back to that constructor's argument types. Kind 0 opens
 * the store review page, stores that the review prompt should not be shown again, dismisses the
 * dialog and records a usage event. Kind 1 turns the clicked index into an AudienceName, finds the
 * map key carrying that name and sets it as the fragment's post target.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.models.post.UserPostAudience;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler4 implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                AppKeyValueStore appKeyValueStore = (AppKeyValueStore) second;
                UsageReporter usageReporter = (UsageReporter) third;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(appKeyValueStore, "$appPreferences");
                Intrinsics.checkNotNullParameter(usageReporter, "$usageReporter");
                String url = context.getString(R.string.url_app_store_review);
                Intrinsics.checkNotNullExpressionValue(url, "context.getString(R.string.url_app_store_review)");
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                LinkUtils.openInBrowser(uri, context);
                // The flag is saved as soon as the link is opened, whatever the user then does in
                // the store.
                appKeyValueStore.setShouldNeverPromptReview(true);
                dialogInterface.dismiss();
                ((AnalyticsTracker) usageReporter).track(UsageEvent.FEEDBACK_OPEN_APP_STORE_REVIEW);
                break;
            }
            case 1: {
                Collection options = (Collection) first;
                AudiencePickerState selected = (AudiencePickerState) second;
                PostEditorFragment fragment = (PostEditorFragment) third;
                Intrinsics.checkNotNullParameter(options, "$values");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A List is indexed directly, while any other Collection is walked in iteration
                // order until the position equals which. For a three-element set and which = 2,
                // the walk passes 0 and 1 and stops on the third element.
                boolean isList = options instanceof List;
                Object element;
                // Element at the clicked index; an out-of-range index is reported by the thrower
                findElement: {
                    if (isList) {
                        element = ((List) options).get(which);
                    } else {
                        ii outOfRange = new ii(which);
                        if (!isList) {
                            // A negative index can match no position, so it is reported without
                            // walking the collection.
                            if (which < 0) {
                                outOfRange.n(which);
                                // If outOfRange.n returns, throw null raises a
                                // NullPointerException, so no path continues without an element.
                                throw null;
                            }
                            Iterator elements = options.iterator();
                            int index = 0;
                            while (elements.hasNext()) {
                                element = elements.next();
                                int nextIndex = index + 1;
                                if (which == index) {
                                    break findElement;
                                }
                                index = nextIndex;
                            }
                            // Reached when which is at or past the size, e.g. which = 3 for three
                            // elements.
                            outOfRange.n(which);
                            throw null;
                        }
                        List list = (List) options;
                        if (which < 0 || which > CollectionsKt.getLastIndex(list)) {
                            outOfRange.n(which);
                            throw null;
                        }
                        element = list.get(which);
                    }
                }
                AudienceName option = (AudienceName) element;
                // The selected state's type picks the map: a user audience state searches
                // audienceOptions, and any other state searches membershipOptions.
                if (selected instanceof UserAudiencePickerState) {
                    Map<UserPostAudience, AudienceName> audienceNames = fragment.audienceOptions;
                    if (audienceNames == null) {
                        // Reading the property while it is unset throws an
                        // UninitializedPropertyAccessException instead of continuing with null.
                        Intrinsics.throwUninitializedPropertyAccessException("userAudienceNames");
                        throw null;
                    }
                    // Reverse lookup: the first entry whose value equals the clicked name supplies
                    // the key, so if two keys share a name, iteration order decides. No match
                    // throws NoSuchElementException.
                    Iterator iter = audienceNames.entrySet().iterator();
                    while (true) {
                        if (!iter.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Map.Entry entry = (Map.Entry) iter.next();
                        if (Intrinsics.areEqual(entry.getValue(), option)) {
                            fragment.getViewModel().getPostTarget().setValue(new PostTarget.MyLansavio((UserPostAudience) entry.getKey()));
                            break;
                        }
                    }
                } else {
                    Map<MembershipKind, AudienceName> membershipNames = fragment.membershipOptions;
                    if (membershipNames == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupMembershipNames");
                        throw null;
                    }
                    // Same reverse lookup as above, building a Group target from the
                    // MembershipKind key.
                    Iterator iter = membershipNames.entrySet().iterator();
                    while (true) {
                        if (!iter.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Map.Entry entry = (Map.Entry) iter.next();
                        if (Intrinsics.areEqual(entry.getValue(), option)) {
                            fragment.getViewModel().getPostTarget().setValue(new PostTarget.Group((MembershipKind) entry.getKey()));
                            break;
                        }
                    }
                }
                // Reached only after a target is set; a failed lookup throws first, and the dialog
                // is then not dismissed.
                dialogInterface.dismiss();
                break;
            }
        }
    }

    public ClickHandler4(Context first, AppKeyValueStore second, UsageReporter third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * which is used as a position in this collection, so the collection's order must match the
     * order of the choices shown.
     */
    public ClickHandler4(Collection first, AudiencePickerState second, PostEditorFragment third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
