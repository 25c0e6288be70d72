/*
 * Fills a note item view from a Note: title, body text, verse text, verse image, verse reference
 * and verse name, and a tappable background. Each text label is set to GONE when its value is null
 * or blank, and to VISIBLE otherwise. Long-press listeners built with the usageReporter go on the
 * title, the body and the background. A tap on the background uses the note's reference URL and
 * the optional Integer. Every view is looked up by id with requireViewById, so the layout must
 * contain all of these ids.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavio.mobile.R;
import com.lansavio.repository.feed.models.Note;
import com.lansavio.repository.models.bible.Reference;

public abstract class NoteViewBinder {

    public static final void bindNoteView(View view, Note note, UsageReporter usageReporter, Integer integer) {
        NullChecks.checkNotNullParameter(view, "view");
        NullChecks.checkNotNullParameter(note, "note");
        NullChecks.checkNotNullParameter(usageReporter, "usageReporter");
        Resources resources = view.getContext().getResources();

        TextView labelTitle = (TextView) ViewFinder.requireViewById(view, R.id.label_title);
        String title = note.title;
        // A blank title, such as spaces only, hides the label just as null does.
        labelTitle.setVisibility((title == null || StringChecks.isBlank(title)) ? View.GONE : View.VISIBLE);
        labelTitle.setText(note.title);
        String label = note.title;
        // Only a non-blank title gets a long-press listener.
        if (!(label == null || StringChecks.isBlank(label))) {
            labelTitle.setOnLongClickListener(new ReportLongClickListener(usageReporter, labelTitle, label, note, resources));
        }

        TextView textBody = (TextView) ViewFinder.requireViewById(view, R.id.label_body);
        String text = note.text;
        textBody.setText(text);
        // Unlike the other fields, the body always gets its text and long-press listener, even
        // when the text is null.
        textBody.setOnLongClickListener(new FeedItemLongClickListener(usageReporter, textBody, note));

        // note.verse is dereferenced without a check, so it must be non-null.
        String bodyReference = note.verse.text;
        TextView labelReferenceBody = (TextView) ViewFinder.requireViewById(view, R.id.label_reference_body);
        labelReferenceBody.setVisibility((bodyReference == null || StringChecks.isBlank(bodyReference)) ? View.GONE : View.VISIBLE);
        labelReferenceBody.setText(bodyReference);

        ImageView imageReference = (ImageView) ViewFinder.requireViewById(view, R.id.image_reference);
        // The image is hidden only when the URL is null; an empty string still shows it and starts
        // a load.
        imageReference.setVisibility(note.verse.imageUrl == null ? View.GONE : View.VISIBLE);
        String imageUrl = note.verse.imageUrl;
        // The load request uses the URL as its data and this ImageView as its target, and it is
        // only built when a URL exists.
        if (imageUrl != null) {
            ImageLoadEngine load = ImageViewLoader.load(imageReference, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
            Context context = imageReference.getContext();
            NullChecks.checkNotNullExpressionValue(context, "context");
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = imageUrl;
            builder.target(imageReference);
            ImageLoadRequest request = builder.build();
            ((ImageLoaderImpl) load).execute(request);
        }

        TextView labelReference = (TextView) ViewFinder.requireViewById(view, R.id.label_reference);
        String reference = note.verse.reference;
        labelReference.setVisibility((reference == null || StringChecks.isBlank(reference)) ? View.GONE : View.VISIBLE);
        labelReference.setText(note.verse.reference);

        TextView labelReferenceName = (TextView) ViewFinder.requireViewById(view, R.id.label_reference_name);
        String referenceName = note.verse.name;
        labelReferenceName.setVisibility((referenceName == null || StringChecks.isBlank(referenceName)) ? View.GONE : View.VISIBLE);
        labelReferenceName.setText(note.verse.name);

        View background = ViewFinder.requireViewById(view, R.id.background_reference);
        Reference linkedReference = note.reference;
        // A missing reference or URL leaves uri null; otherwise the string is parsed as a Uri.
        String url = linkedReference == null ? null : linkedReference.url;
        Uri uri = url == null ? null : Uri.parse(url);
        // Only a note with a reference URL gets a tap handler, which receives the URI, the root
        // view and the Integer.
        if (uri != null) {
            background.setOnClickListener(new SwitchClickListener(uri, view, integer));
        }
        String reference1 = note.verse.text;
        // The background's long-press depends on the verse text, not on the URL, so it can exist
        // without a tap handler and vice versa.
        if (!(reference1 == null || StringChecks.isBlank(reference1))) {
            background.setOnLongClickListener(new ReportLongClickListener(usageReporter, background, reference1, note, resources));
        }
    }
}
