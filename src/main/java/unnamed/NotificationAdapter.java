/*
 * Binds notification items into list rows. It inflates rows from list_item_notification and, for
 * each bound position, fills the avatar, a title with semibold alias spans, a subtitle, a preview
 * and an unread badge. Item comparison uses NotificationDiffCallback. Stable ids come from each
 * notification's id, so those ids must be unique across the list. Each bind installs a new click
 * listener built from this adapter and the bound notification; clickHandler holds the function
 * passed in at construction.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;
import com.lansavio.repository.models.accounts.Account;

import java.time.Instant;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class NotificationAdapter extends ListAdapter {
    public final Function1<Notification2, kotlin.Unit> clickHandler;

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_ITEM;

        static {
            TYPE_ITEM = 0;
        }

        /**
         * Holds the notification most recently bound to this row.
         */
        public Notification2 notification;

        public NotificationViewHolder(View view) {
            super(view);
        }
    }

    public NotificationAdapter(Function1<Notification2, kotlin.Unit> callbackSink) {
        super(NotificationDiffCallback.INSTANCE);
        this.clickHandler = callbackSink;
        // getItemId supplies these ids, so RecyclerView can keep rows tied to notification ids
        // across list updates.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int i) {
        return ((Notification2) getItem(i)).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = getItem(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        Notification2 notification = (Notification2) obj;
        Intrinsics.checkNotNullParameter(notification, "notification");
        Intrinsics.checkNotNullParameter(notification, "<set-?>");
        holder.notification = notification;
        View itemView = holder.itemView;
        // The listener is replaced on every bind, so a recycled row is always tied to its current
        // notification.
        itemView.setOnClickListener(new ReactionClickListener(this, notification));
        // Only the first source chooses the avatar. An empty source list gives null, which falls
        // through to the else branch.
        Account actor = (Account) CollectionsKt.firstOrNull(notification.getSources());
        String avatarUrl = actor == null ? null : actor.getAvatarUrl();
        View viewById = itemView.findViewById(R.id.image_notification_avatar);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.\u2026mage_notification_avatar)");
        ImageView imageView = (ImageView) viewById;
        // Group accounts load through loadImage with their kind, and users through loadAvatar. Any
        // other value, including null, clears the image and logs the actor.
        if (actor instanceof Account.Group) {
            MediaUtilitiesKt.loadImage(imageView, ((Account.Group) actor).kind, avatarUrl);
        } else if (actor instanceof Account.User) {
            MediaUtilitiesKt.loadAvatar(imageView, avatarUrl);
        } else {
            imageView.setImageDrawable(null);
            Logger3.INSTANCE.log("Cannot load an avatar for " + actor);
        }
        Spannable titleSpan = SpannableStringBuilder.valueOf(notification.getTitle());
        int i2 = 0;
        // Highlight each actor's alias in the title, searching onward from the previous match.
        for (Account account : (List<Account>) notification.getSources()) {
            Intrinsics.checkNotNullExpressionValue(titleSpan, "titleSpan");
            // Case-sensitive search starting at i2. For example, in the title "Ana and Bo liked"
            // with aliases Ana and Bo, Ana matches at 0 and i2 becomes 3; Bo is then found at 8
            // and spans 8 to 10. An alias that is not found leaves i2 unchanged.
            int index = StringsKt.indexOf(titleSpan, account.getAlias(), i2, false);
            if (index != -1) {
                i2 = account.getAlias().length() + index;
                IntRange intRange = new IntRange(index, i2);
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // The range end is index plus alias length, which fits setSpan's exclusive end.
                // Flag 17 is Spannable.SPAN_INCLUSIVE_EXCLUSIVE.
                titleSpan.setSpan(new SourceSansSemiboldSpan(context), intRange.getStart(), intRange.getEndInclusive(), 17);
            }
        }
        View viewById2 = itemView.findViewById(R.id.label_title);
        ((TextView) viewById2).setText(titleSpan);
        // Relative time from the creation instant to now, with a minimum resolution of 0 ms.
        CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(notification.getCreatedDate().toInstant().toEpochMilli(), Instant.now().toEpochMilli(), 0L);
        // The subtitle combines the destination's alias with that relative time.
        String string = itemView.getContext().getString(R.string.label_notification_subtitle, notification.getDestination().getAlias(), relativeTimeSpanString);
        Intrinsics.checkNotNullExpressionValue(string, "itemView.context.getStri\u2026CreatedTime\n            )");
        View viewById3 = itemView.findViewById(R.id.label_subtitle);
        ((TextView) viewById3).setText(string);
        View viewById4 = itemView.findViewById(R.id.text_notification_preview);
        Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.\u2026ext_notification_preview)");
        TextView textView = (TextView) viewById4;
        textView.setText(notification.getPreview());
        // 8 is View.GONE, so a null preview takes no space in the row.
        textView.setVisibility(notification.getPreview() != null ? 0 : 8);
        View viewById5 = itemView.findViewById(R.id.badge_notification);
        Intrinsics.checkNotNullExpressionValue(viewById5, "itemView.findViewById<Vi\u2026(R.id.badge_notification)");
        // 4 is View.INVISIBLE, so a read item hides the badge but keeps its space; an unread item
        // shows it (0 is VISIBLE).
        viewById5.setVisibility(notification.isRead() ? 4 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout params, but the row is not attached to it, because
        // RecyclerView attaches rows itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf\u2026     false,\n            )");
        return new NotificationViewHolder(viewInflate);
    }
}
