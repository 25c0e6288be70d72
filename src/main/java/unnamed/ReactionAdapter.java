/*
 * Binds the differ's current list of Reaction items into RecyclerView rows. Row ids are the
 * reacting user's id, and stable ids are enabled so rows keep their identity across list updates.
 * Each bind fetches the item by position, sets a new ReactionRowClickListener carrying this
 * adapter and the reaction, loads the avatar through MediaUtilitiesKt, sets the alias text and
 * loads the kind icon through Coil's shared image loader.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.media.MediaUtilitiesKt;

/**
 * Adapter for reaction rows: avatar, alias and kind icon per reaction. Taps go to a
 * ReactionRowClickListener built for that row's reaction.
 */
public final class ReactionAdapter extends DiffingAdapter {

    /**
     * Callback fixed at construction; the adapter hands itself to each row's
     * ReactionRowClickListener.
     */
    public final CallbackSink onUserClicked;

    public ReactionAdapter(CallbackSink onUserClicked) {
        super(ReactionDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(onUserClicked, "onUserClicked");
        this.onUserClicked = onUserClicked;
        // Stable ids need one id per row; since ids are user ids, each user should appear at most
        // once in the list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // position must lie within differ.current, or get throws.
        Reaction reaction = (Reaction) this.differ.current.get(position);
        return reaction.user.id;
    }

    public final class ReactionViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_ID = 0;

        public ReactionViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View viewInflate = LayoutInflaters.from(parent, "parent").inflate(R.layout.list_item_reaction, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "layoutInflater.inflate(R…_reaction, parent, false)");
        return new ReactionViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReactionViewHolder viewHolder = (ReactionViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        Object item = this.differ.current.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");

        Reaction reaction = (Reaction) item;
        Intrinsics.checkNotNullParameter(reaction, "reaction");

        View itemView = viewHolder.itemView;
        // A new listener is set on every bind, so a recycled row never reports the reaction it
        // showed before.
        itemView.setOnClickListener(new ReactionRowClickListener(this, reaction));

        View avatarView = viewHolder.itemView.findViewById(R.id.account_avatar);
        Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.findViewById<Im…iew>(R.id.account_avatar)");
        MediaUtilitiesKt.loadAvatar((ImageView) avatarView, reaction.user.avatarUrl);

        ((TextView) viewHolder.itemView.findViewById(R.id.account_alias)).setText(reaction.user.alias);

        View reactionView = viewHolder.itemView.findViewById(R.id.icon_reaction);
        Intrinsics.checkNotNullExpressionValue(reactionView, "itemView.findViewById<Im…View>(R.id.icon_reaction)");
        ImageView view = (ImageView) reactionView;
        // The kind maps to a drawable resource id, which is then boxed and used as Coil's request
        // data.
        int res = ModelMappers.getReactionIconRes(reaction.kind);
        ImageLoader imageLoader = Coil.imageLoader(view.getContext());
        Integer data = res;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(data);
        // With the ImageView as target, Coil sets the loaded drawable on it; enqueue returns at
        // once and the load finishes later.
        requestBuilder.target(view);
        ImageRequest request = requestBuilder.build();
        imageLoader.enqueue(request);
    }

}
