/*
 * Shows an error or empty state from fragment arguments: a message, a picture and an optional
 * button. The arguments come either from the caller or, for the GroupState constructor, from
 * sermonListArguments once onAttach supplies a context. onViewCreated reads the message_key,
 * image_key and button_text_key entries, each optional, and fills the matching views, loading the
 * picture through Coil. The button is exposed through getButton and dropped in onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.lansavio.mobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFragment extends Fragment {

    /**
     * Read through getButton only between onViewCreated and onDestroyView; outside that span, or
     * when no button text was given, it is null.
     */
    public Button errorButton;

    public ErrorFragment() {
        // The GroupState constructor calls this one first, so both forms inflate the same layout.
        super(R.layout.fragment_error);
    }

    /** The sermon list's message shown by this panel, until its arguments are built. */
    private GroupState pendingState;

    /** A panel for a message of the sermon list; its arguments are built once it has a context. */
    public ErrorFragment(GroupState state) {
        this();
        this.pendingState = state;
    }

    /** The panel's button, while its view exists and its arguments give it a text. */
    public Button getButton() {
        return this.errorButton;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments that are already set are kept, so a caller's bundle is never overwritten and
        // the build runs at most once. A context is needed here because the strings are resolved
        // while building.
        if (this.pendingState != null && getArguments() == null) {
            setArguments(sermonListArguments(context, this.pendingState));
        }
    }

    /**
     * No sermons: the group's alias emphasized in the message, the empty-state picture and a learn
     * more button. A failed load: the same form of message and the disconnected picture. No church:
     * its message, the empty-state picture and a find my church button.
     */
    private static Bundle sermonListArguments(Context context, GroupState state) {
        Bundle arguments = new Bundle();
        android.text.SpannableStringBuilder message = new android.text.SpannableStringBuilder();
        if (state instanceof NoSermonsGroup) {
            String alias = ((NoSermonsGroup) state).groupAlias;
            // The bold span covers only the middle piece holding the alias, between the text
            // before and after the name.
            message.append(context.getString(R.string.label_church_has_no_sermons_pre_name))
                    .append(context.getString(R.string.label_sermons_error_middle, alias),
                            new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(context.getString(R.string.label_church_has_no_sermons_post_name));
            arguments.putInt("image_key", R.drawable.art_sermons_empty_state);
            arguments.putInt("button_text_key", R.string.label_learn_more);
        } else if (state instanceof SermonListLoadErrorState) {
            String alias = ((SermonListLoadErrorState) state).groupAlias;
            message.append(context.getString(R.string.label_sermons_error_pre_name))
                    .append(context.getString(R.string.label_sermons_error_middle, alias),
                            new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(context.getString(R.string.label_sermons_error_post_name));
            // A failed load sets no button text, so onViewCreated leaves the button untouched.
            arguments.putInt("image_key", R.drawable.art_disconnected);
        } else {
            message.append(context.getString(R.string.label_no_church_for_sermons));
            arguments.putInt("image_key", R.drawable.art_sermons_empty_state);
            arguments.putInt("button_text_key", R.string.label_find_my_church);
        }
        // Stored as a SpannedString copy that keeps the bold span, under the key that
        // onViewCreated reads.
        arguments.putCharSequence("message_key", android.text.SpannedString.valueOf(message));
        return arguments;
    }

    @Override
    public void onDestroyView() {
        // The button is dropped before the view goes away, so the fragment does not hold a view
        // from a destroyed hierarchy.
        this.errorButton = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle extras = getArguments();
        // Without arguments nothing is filled in, and the layout stays as inflated.
        if (extras == null) {
            return;
        }

        if (extras.containsKey("message_key")) {
            CharSequence message = extras.getCharSequence("message_key");
            Intrinsics.checkNotNull(message);
            View messageView = ViewCompat.requireViewById(view, R.id.label_error_message);
            Intrinsics.checkNotNullExpressionValue(messageView, "requireViewById<TextView\u2026ror_message\n            )");
            TextView messageTextView = (TextView) messageView;
            // Links are made clickable only when the message is Spanned and carries at least one
            // URLSpan.
            boolean containsLinks = false;
            if (message instanceof Spanned) {
                Spanned spanned = (Spanned) message;
                URLSpan[] urls = spanned.getSpans(0, spanned.length(), URLSpan.class);
                Intrinsics.checkNotNullExpressionValue(urls, "getSpans(start, end, T::class.java)");
                if (!(urls.length == 0)) {
                    containsLinks = true;
                }
            }

            // LinkMovementMethod makes URL spans respond to taps, and the SPANNABLE buffer keeps
            // the text spannable. The bold-only messages from sermonListArguments have no URLSpan,
            // so they take the plain path.
            if (containsLinks) {
                messageTextView.setLinksClickable(true);
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
                messageTextView.setText(message, TextView.BufferType.SPANNABLE);
            } else {
                messageTextView.setText(message);
            }
        }

        if (extras.containsKey("image_key")) {
            int imageResId = extras.getInt("image_key");
            Context context = view.getContext();
            // The resource id is turned into a Drawable and handed to Coil as data. Coil sets it
            // into the image view after enqueue, not during this call.
            Drawable drawable = ContextCompat.getDrawable(context, imageResId);
            View imageResult = ViewCompat.requireViewById(view, R.id.image_error_art);
            Intrinsics.checkNotNullExpressionValue(imageResult, "requireViewById<ImageVie\u2026ew, R.id.image_error_art)");
            ImageView imageView = (ImageView) imageResult;
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
            imageRequestBuilder.data(drawable);
            imageRequestBuilder.target(imageView);
            ImageRequest imageRequest = imageRequestBuilder.build();
            imageLoader.enqueue(imageRequest);
        }

        if (extras.containsKey("button_text_key")) {
            int buttonTextId = extras.getInt("button_text_key");
            View buttonResult = ViewCompat.requireViewById(view, R.id.button_error);
            Intrinsics.checkNotNullExpressionValue(buttonResult, "requireViewById<Button>(view, R.id.button_error)");
            Button button = (Button) buttonResult;
            // The button becomes visible only when a text id is given, and only then is it
            // remembered for getButton.
            button.setText(getString(buttonTextId));
            button.setVisibility(View.VISIBLE);
            this.errorButton = button;
        }
    }
}
