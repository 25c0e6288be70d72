/*
 * Feed view holder that fills a post's views. bindPost first writes the body through the shared
 * setup utility. For posts that supply a preview, it then fills the link preview and, when the
 * preview has a URL, shows a Coil-loaded thumbnail with a play button. Finally it caps the given
 * text at nine lines and sets the show-more button from whether the text overflows, leaving that
 * choice to a layout listener when the text isn't laid out yet.
 */
package unnamed;

import coil.request.ImageRequest;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lansavio.mobile.R;
import com.lansavio.mobile.activityfeed.FeedItemViewHolder;
import com.lansavio.mobile.posts.HashTagger;
import com.lansavio.mobile.posts.PostSetupUtilitiesKt;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.models.assets.preview.Preview;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

public abstract class PostViewHolder extends FeedItemViewHolder {

    public PostViewHolder(FeedEventListener feedEventListener, UsageReporter usageReporter, HashTagger hashTagger, AuthenticatedUser authenticatedUser, View itemView) {
        super(feedEventListener, usageReporter, hashTagger, authenticatedUser, itemView);
    }

    public final void bindPost(final Post post, TextView text) {
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        PostSetupUtilitiesKt.populatePostBody(this, itemView, post, this.getUsageReporter(), this.getHashTagger());

        if (post instanceof PreviewProvider) {
            View itemView2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            PostSetupUtilitiesKt.populateLinkPreview(itemView2, post);
            Preview preview = ((PreviewProvider) post).getPreview();
            String previewUrl = preview == null ? null : preview.url;
            View frameLayout = itemView2.findViewById(R.id.video_preview);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "videoPreview");
            // A null previewUrl gives 1 and so visibility 8 (GONE), while a URL gives 0 (VISIBLE),
            // so the frame takes no space when there is nothing to play.
            int visibility = previewUrl == null ? 1 : 0;
            frameLayout.setVisibility(visibility != 0 ? 8 : 0);
            if (previewUrl != null) {
                ImageView backgroundImage = (AppCompatImageView) itemView2.findViewById(R.id.video_preview_background);
                ImageButton playButton = (ImageButton) itemView2.findViewById(R.id.video_preview_play_button);
                Intrinsics.checkNotNullExpressionValue(backgroundImage, "thumbnail");
                Context context = backgroundImage.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                Context context2 = backgroundImage.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(previewUrl);
                imageRequestBuilder.target(backgroundImage);
                // Coil shows the black color in the thumbnail until the image arrives; enqueue
                // runs the request asynchronously.
                imageRequestBuilder.placeholder(R.color.black);
                ImageRequest request = imageRequestBuilder.build();
                imageLoader.enqueue(request);
                playButton.setOnClickListener(new ClickHandler2(previewUrl));
            }
        }

        View findViewById = ViewCompat.requireViewById(this.itemView, R.id.button_show_more);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireViewById<TextView…w, R.id.button_show_more)");
        TextView textView = (TextView) findViewById;
        text.setMaxLines(9);
        // Visibility 0 is VISIBLE; when the text is hidden, the button is set INVISIBLE (4), which
        // keeps its layout space.
        boolean isVisible = text.getVisibility() == 0;
        if (isVisible) {
            // The line count is only meaningful after layout, so when the text is laid out and no
            // layout is pending the button is decided now. For example, 12 lines against the cap
            // of 9 shows it, and 9 or fewer makes it INVISIBLE. Otherwise a layout listener given
            // the button decides later.
            if (ViewCompat.isLaidOut(text) && !text.isLayoutRequested()) {
                textView.setVisibility(text.getLineCount() > text.getMaxLines() ? 0 : 4);
            } else {
                text.addOnLayoutChangeListener(new TextViewLayoutListener(textView, 0));
            }
        } else {
            textView.setVisibility(4);
        }
        // The click listener is attached in every case, including when the button is invisible.
        textView.setOnClickListener(new ExpandTextListener(text, 0));
    }
}
