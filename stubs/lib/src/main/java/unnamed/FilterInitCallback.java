package unnamed;

import android.text.Spannable;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Stands for emoji2's package-private init callback of its InputFilter: once EmojiCompat loads, the view's text is run through the filter's processing again. */
public class FilterInitCallback extends EmojiCompat.InitCallback {
    public final Reference viewRef;
    public final Reference filterRef;

    public FilterInitCallback(TextView textView, EmojiInputFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = (TextView) viewRef.get();
        EmojiInputFilter filter = (EmojiInputFilter) filterRef.get();
        if (textView == null || filter == null || !textView.isAttachedToWindow()) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence processed = EmojiCompat.get().process(text);
        if (processed == text) {
            return;
        }
        int start = textView.getSelectionStart();
        int end = textView.getSelectionEnd();
        textView.setText(processed);
        // Restores the selection only when both ends are set, unlike emoji2, which also places a
        // cursor at a lone start or end that is set.
        if (processed instanceof Spannable && start >= 0 && end >= 0) {
            android.text.Selection.setSelection((Spannable) processed, start, end);
        }
    }
}
