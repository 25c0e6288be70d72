/*
 * RecyclerView list adapter for sermons, where each row shows a title, a formatted presentation
 * date and a thumbnail loaded with Coil. Items are diffed with SermonDiffCallback and have stable
 * ids taken from Sermon.id. Each view holder keeps the sermon it last bound. The row and the
 * thumbnail get SermonClickListener instances tagged 0 and 1, which receive the holder and this
 * adapter. The two Function1 callbacks are stored for use by those listeners.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.sermon.Sermon;

import java.time.Instant;
import java.time.ZonedDateTime;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function1;

public final class SermonListAdapter extends ListAdapter {

    public final Function1 itemClickListener;
    public final Function1 thumbnailClickListener;

    /**
     * The holder is an inner class so it can hand SermonListAdapter.this to its click listeners.
     */
    public final class SermonViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView date;
        public final TextView title;
        public Sermon sermon;

        public SermonViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.sermon_thumbnail);
            this.date = view.findViewById(R.id.sermon_date);
            this.title = view.findViewById(R.id.sermon_title);
            view.setOnClickListener(new SermonClickListener(this, SermonListAdapter.this, 0));
            this.thumbnail.setOnClickListener(new SermonClickListener(this, SermonListAdapter.this, 1));
        }
    }

    public SermonListAdapter(Function1 itemClickListener, Function1 thumbnailClickListener) {
        super(SermonDiffCallback.INSTANCE);
        this.itemClickListener = itemClickListener;
        this.thumbnailClickListener = thumbnailClickListener;
        // With stable ids on, getItemId must give each sermon a distinct id, and RecyclerView
        // rejects this setting once observers are registered, so it stays in the constructor.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Sermons with duplicate ids would break the stable-id contract.
        return ((Sermon) getItem(position)).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View inflate = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_sermon, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…em_sermon, parent, false)");
        return new SermonViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = getItem(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        Sermon sermon = (Sermon) obj;
        SermonViewHolder sermonViewHolder = (SermonViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(sermon, "sermon");
        sermonViewHolder.sermon = sermon;
        sermonViewHolder.title.setText(sermon.title);
        ZonedDateTime datePresented = sermon.datePresented;
        Instant instant;
        // A missing presentation date leaves instant null, which blanks the date text below.
        if (datePresented == null) {
            instant = null;
        } else {
            instant = datePresented.toInstant();
        }
        if (instant != null) {
            TextView date = sermonViewHolder.date;
            // The instant is formatted in epoch milliseconds, using the given DateUtils flags and
            // the view's context.
            date.setText(DateUtils.formatDateTime(date.getContext(), instant.toEpochMilli(), 20));
        } else {
            // Clearing the text matters because holders are reused; otherwise a previous sermon's
            // date would stay visible.
            sermonViewHolder.date.setText("");
        }
        String url = sermon.thumbnailUrl;
        ImageView imageView = sermonViewHolder.thumbnail;
        Intrinsics.checkNotNullExpressionValue(imageView, "sermonThumbnail");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        // Coil's application-wide image loader for this context runs the request.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context2);
        builder.data(url);
        builder.target(imageView);
        // The blue5 color fills the thumbnail while the image loads.
        builder.placeholder(R.color.blue5);
        coil.request.ImageRequest request = builder.build();
        // Enqueuing is asynchronous, so the thumbnail updates after onBindViewHolder returns.
        imageLoader.enqueue(request);
    }
}
