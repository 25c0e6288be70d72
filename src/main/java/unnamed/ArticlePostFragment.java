/*
 * Shows one article post whose data must be passed in the fragment arguments under POST_KEY, and
 * fails with IllegalArgumentException when it is absent. Once the layout is inflated,
 * onViewCreated fills in the views. The cover image is loaded asynchronously through Coil and
 * opens through a click listener. The caption and a spacer are shown or hidden depending on
 * whether there is a cover and a non-blank caption. The title is set as plain text, and the HTML
 * body is rendered with clickable links handled by this fragment.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavio.mobile.R;
import com.lansavio.repository.feed.models.Post;
import com.lansavio.repository.models.assets.AmberAsset;

/** Fragment that displays an article post. */
public final class ArticlePostFragment extends Fragment implements ViewCreatedListener, LinkClickHandler {
  public static final int STABILITY;
  /**
   * Bundle key that onViewCreated reads the Post.Article from, so whoever builds the arguments
   * must store the post under exactly this key.
   */
  private static final String POST_KEY = "post_key";
  public final UsageReporter usageReporter;

  static {
    STABILITY = 0;
  }

  /**
   * The layout id goes to the Fragment constructor, so the view exists before onViewCreated runs;
   * a null reporter is rejected immediately.
   */
  public ArticlePostFragment(final UsageReporter usageReporter) {
    super(R.layout.layout_article_post);

    Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");

    this.usageReporter = usageReporter;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    final Post.Article post;
    Bundle arguments = getArguments();

    // Missing arguments and a missing key both give null, and both are then rejected by the check
    // below.
    post = arguments == null ? null : (Post.Article) arguments.getParcelable(POST_KEY);

    if (post == null) {
      throw new IllegalArgumentException("Cannot display post content without data in fragment arguments".toString());
    }

    final AmberAsset.ImageSet cover = post.cover;
    final View imageCoverView = ViewCompat.requireViewById(view, R.id.image_cover);
    Intrinsics.checkNotNullExpressionValue(imageCoverView, "requireViewById<ImageView>(view, R.id.image_cover)");
    final ImageView imageCover = (ImageView) imageCoverView;
    imageCover.setVisibility(cover != null ? View.VISIBLE : View.GONE);
    if (cover != null) {
      // Only the small variant of the image set is requested, even though the cover itself is
      // passed to the click listener.
      final String url = cover.getSmall().uri;
      final ImageLoader imageLoader = Coil.imageLoader(imageCover.getContext());
      final Context context = imageCover.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
      requestBuilder.data(url);
      requestBuilder.target(imageCover);
      requestBuilder.placeholder(R.color.gray5);
      final ImageRequest request = requestBuilder.build();
      // Loading is asynchronous; until it finishes, the gray placeholder colour fills the view.
      imageLoader.enqueue(request);

      imageCover.setOnClickListener(new ArticleCoverClickListener(cover, this));
    }

    final View labelCaptionView = ViewCompat.requireViewById(view, R.id.label_caption);
    Intrinsics.checkNotNullExpressionValue(labelCaptionView, "requireViewById<TextView\u2026view, R.id.label_caption)");
    final TextView labelCaption = (TextView) labelCaptionView;
    final String caption = post.caption;
    // The caption is visible only when it has non-whitespace text and there is also a cover. For
    // example, caption "Sunset" without a cover stays hidden, and caption "  " with a cover stays
    // hidden too.
    labelCaption.setVisibility(caption != null && !kotlin.text.StringsKt.isBlank(caption) && cover != null ? View.VISIBLE : View.GONE);
    labelCaption.setText(post.caption);

    final View spacePostContent = ViewCompat.requireViewById(view, R.id.space_post_content);
    Intrinsics.checkNotNullExpressionValue(spacePostContent, "requireViewById<Space>(v\u2026 R.id.space_post_content)");
    final String spaceCaption = post.caption;
    // Unlike the caption rule, either condition is enough here. A cover with a blank caption still
    // shows the spacer, and it is hidden only when both are missing.
    spacePostContent.setVisibility((spaceCaption != null && !kotlin.text.StringsKt.isBlank(spaceCaption)) || cover != null ? View.VISIBLE : View.GONE);

    final TextView labelTitle = (TextView) ViewCompat.requireViewById(view, R.id.label_title);
    labelTitle.setText(post.title);

    final View textBodyView = ViewCompat.requireViewById(view, R.id.text_body);
    Intrinsics.checkNotNullExpressionValue(textBodyView, "requireViewById<TextView>(view, R.id.text_body)");
    final TextView textBody = (TextView) textBodyView;
    // Without LinkMovementMethod, link spans in the body would not react to taps.
    textBody.setMovementMethod(LinkMovementMethod.getInstance());

    final String text = post.text;
    // The body text is required; a null text throws here instead of rendering an empty body.
    Intrinsics.checkNotNull(text);
    // This fragment is passed as the handler, so link taps in the rendered body come back to its
    // LinkClickHandler implementation.
    RichTextFormatter.setHtmlText(textBody, text, this);
  }
}
