/*
 * Routes results observed by a post composer fragment to one of three handlers, chosen by kind.
 * Kind 1 shows or hides the mention touch interceptor, kind 0 reacts to a newly selected posting
 * group, and every other kind shows or hides the add-media button. The group handler first removes
 * local-image attachments and the preview that do not belong to the new group. It then reports the
 * destination change for analytics and finally records the new group on the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.lansavio.mobile.infrastructure.usage.UsageEvent;
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment;
import com.lansavio.repository.models.accounts.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FragmentCallback implements ChangeListener {
    /**
     * Selects the branch in onResult: 0 for a group, 1 for the mention interceptor, and any other
     * value for the add-media button.
     */
    public final int kind;
    public final PostCreatorContainerFragment fragment;

    public FragmentCallback(final PostCreatorContainerFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Object o) {
        switch (this.kind) {
            default: {
                final PostCreatorContainerFragment fragment =
                        this.fragment;
                // The result must be a Boolean; a null result would fail when it is unboxed below.
                final Boolean visible = (Boolean) o;
                NullChecks.checkParameter(fragment, "this$0");
                final View view = (ImageButton) fragment.addMediaButtonRef.getValue(fragment,
                        PostCreatorContainerFragment.propertyDelegates[4]);
                // If the delegate yields no button, nothing changes.
                if (view != null) {
                    final boolean booleanValue = visible;
                    int kind;
                    // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no layout
                    // space.
                    if (booleanValue) {
                        kind = 0;
                    } else {
                        kind = 8;
                    }
                    view.setVisibility(kind);
                }
                break;
            }
            case 1: {
                final PostCreatorContainerFragment fragment =
                        this.fragment;
                final Boolean visible = (Boolean) o;
                NullChecks.checkParameter(fragment, "this$0");
                final View view = (View) fragment.mentionTouchInterceptorRef.getValue(
                        fragment, PostCreatorContainerFragment.propertyDelegates[6]);
                if (view != null) {
                    final boolean booleanValue = visible;
                    int kind;
                    if (booleanValue) {
                        kind = 0;
                    } else {
                        kind = 8;
                    }
                    view.setVisibility(kind);
                }
                break;
            }
            case 0: {
                final PostCreatorContainerFragment fragment2 =
                        this.fragment;
                final Account.Group account = (Account.Group) o;
                NullChecks.checkParameter(fragment2, "this$0");
                // A null group does nothing, so attachments and preview stay as they are.
                if (account != null) {
                    final Iterable list = (List) fragment2.getViewModel().getAttachments().getValue();
                    List list3 = null;
                    if (list != null) {
                        final ArrayList list2 = new ArrayList();
                        // Keeps only wrappers whose value is a LocalImage. A null attachment list
                        // becomes an empty one, so the loop below simply runs zero times.
                        for (ResultWrapper instance : (Iterable<ResultWrapper>) list) {
                            if (!(instance.value instanceof LocalImage)) {
                                instance = null;
                            }
                            if (instance != null) {
                                list2.add(instance);
                            }
                        }
                        list3 = list2;
                    }
                    for (ResultWrapper localMedia : (Iterable<ResultWrapper>) (list3 == null ? EmptyCollections.EMPTY : list3)) {
                        final Long groupId = localMedia.groupId;
                        final long id = account.id;
                        // An attachment with no group id is removed just like one from another
                        // group. For example, group id 7 against account id 9 is posted for
                        // removal, while 9 against 9 is kept.
                        if (groupId == null || groupId.longValue() != id) {
                            fragment2.getViewModel().removeAttachment.post(localMedia);
                        }
                    }
                    // The preview follows the same rule: it is cleared unless its group id equals
                    // the new group's id.
                    final ResultWrapper group = (ResultWrapper) fragment2.getViewModel().getPreview().getValue();
                    if (group != null) {
                        final Long groupId3 = group.groupId;
                        final long id3 = account.id;
                        if (groupId3 == null || groupId3.longValue() != id3) {
                            fragment2.getViewModel().clearPreview();
                        }
                    }
                    // Analytics fire only when the group actually changes, so selecting the same
                    // group again reports nothing.
                    if (!NullChecks.areEqual(fragment2.selectedGroup, account)) {
                        final Account.Group previousGroup = fragment2.selectedGroup;
                        String s3;
                        // With no previous group, or one without a kind, the event reports
                        // "myLansavio" as the source.
                        if (previousGroup == null || (s3 = previousGroup.kind) == null) {
                            s3 = "myLansavio";
                        }
                        final String kind = account.kind;
                        final AnalyticsTracker usageReporter = fragment2.usageReporter;
                        final UsageEvent post_COMPOSER_CHANGE_POST_DESTINATION = UsageEvent.POST_COMPOSER_CHANGE_POST_DESTINATION;
                        final Map analytics = MapBuilder.mapOf(new ValuePair("fromDestinationKind", s3), new ValuePair("toDestinationKind", kind));
                        ((AmplitudeReporter) usageReporter).trackWithProperties(post_COMPOSER_CHANGE_POST_DESTINATION, analytics);
                        // The new group is stored only after the previous one has been read as the
                        // event's source.
                        fragment2.selectedGroup = account;
                    }
                }
                break;
            }
        }
    }
}
