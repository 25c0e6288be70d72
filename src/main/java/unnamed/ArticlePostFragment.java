package unnamed;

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
public final class ArticlePostFragment extends BaseFragment implements ViewCreatedListener, LinkClickHandler {
  public static final int STABILITY;
  private static final String POST_KEY = "post_key";
  public final UsageReporter usageReporter;

  static {
    STABILITY = 0;
  }

  /**
   * The reporter is required, and the layout is chosen here rather than in onCreateView.
   */
  public ArticlePostFragment(final UsageReporter usageReporter) {
    super();

    NullChecks.checkParameterNotNull(usageReporter, "usageReporter");

    layoutResId = R.layout.layout_article_post;
    this.usageReporter = usageReporter;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    NullChecks.checkParameterNotNull(view, "view");
    final Post.Article post;
    Bundle arguments = this.arguments;

    // Missing arguments and a missing post both end in the exception below.
    post = arguments == null ? null : (Post.Article) arguments.getParcelable(POST_KEY);

    if (post == null) {
      throw new IllegalArgumentException("Cannot display post content without data in fragment arguments".toString());
    }

    final AmberAsset.ImageSet cover = post.cover;
    final View imageCoverView = ViewFinder.requireViewById(view, R.id.image_cover);
    NullChecks.checkExpressionNotNull(imageCoverView, "requireViewById<ImageView>(view, R.id.image_cover)");
    final ImageView imageCover = (ImageView) imageCoverView;
    // With no cover the image stays hidden and gets no click listener.
    imageCover.setVisibility(cover != null ? View.VISIBLE : View.GONE);
    if (cover != null) {
      final String url = cover.getSmall().url;
      final ImageFetcher imageLoader = ImageViewLoader.imageLoader(
          imageCover,
          "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
      );
      final Context context = imageCover.getContext();
      NullChecks.checkExpressionNotNull(context, "context");
      final ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
      requestBuilder.data = url;
      requestBuilder.target(imageCover);
      // The gray placeholder shows until the small cover image loads.
      requestBuilder.placeholder(R.color.gray5);
      final ImageRequestSpec request = requestBuilder.build();
      ((DefaultImageFetcher) imageLoader).enqueue(request);

      imageCover.setOnClickListener(new ReactionClickListener(cover, this));
    }

    final View labelCaptionView = ViewFinder.requireViewById(view, R.id.label_caption);
    NullChecks.checkExpressionNotNull(labelCaptionView, "requireViewById<TextView\u2026view, R.id.label_caption)");
    final TextView labelCaption = (TextView) labelCaptionView;
    final String caption = post.caption;
    // The caption needs both non-blank text and a cover; its text is set even while hidden.
    labelCaption.setVisibility(caption != null && !StringUtils2.isBlank(caption) && cover != null ? View.VISIBLE : View.GONE);
    labelCaption.setText(post.caption);

    final View spacePostContent = ViewFinder.requireViewById(view, R.id.space_post_content);
    NullChecks.checkExpressionNotNull(spacePostContent, "requireViewById<Space>(v\u2026 R.id.space_post_content)");
    final String spaceCaption = post.caption;
    // Unlike the caption label, the spacer shows when either a non-blank caption or a cover
    // exists.
    spacePostContent.setVisibility((spaceCaption != null && !StringUtils2.isBlank(spaceCaption)) || cover != null ? View.VISIBLE : View.GONE);

    final TextView labelTitle = (TextView) ViewFinder.requireViewById(view, R.id.label_title);
    labelTitle.setText(post.title);

    final View textBodyView = ViewFinder.requireViewById(view, R.id.text_body);
    NullChecks.checkExpressionNotNull(textBodyView, "requireViewById<TextView>(view, R.id.text_body)");
    final TextView textBody = (TextView) textBodyView;
    // This movement method lets links in the body respond to taps; this fragment handles the
    // clicks.
    textBody.setMovementMethod(LinkMovementMethod.getInstance());

    final String text = post.text;
    // Body text is required, while caption and cover may be absent.
    NullChecks.checkNotNull(text);
    RichTextFormatter.setHtmlText(textBody, text, this);
  }
}
