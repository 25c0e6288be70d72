package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Fragment helpers of the screens (the decompiled code reaches them under this name): putting a
 * child fragment, such as an error screen, into a container, and hiding the soft keyboard.
 */
public final class FontLoader {
    private FontLoader() {
    }

    /** Replaces whatever the container of the fragment's view holds with the child fragment. */
    public static void replaceFragment(Fragment fragment, int containerViewId, Fragment child) {
        fragment.getChildFragmentManager().beginTransaction().replace(containerViewId, child).commit();
    }

    /**
     * The name of a feed item's kind for messages ("the note", "the event"); null for posts, which
     * callers name themselves.
     */
    public static String getKindLabel(com.lansavio.repository.feed.models.FeedItem item, Context context) {
        int res;
        if (item instanceof com.lansavio.repository.feed.models.EventItem) {
            res = com.lansavio.mobile.R.string.label_feed_item_event;
        } else if (item instanceof com.lansavio.repository.feed.models.Newsletter) {
            res = com.lansavio.mobile.R.string.label_feed_item_newsletter;
        } else if (item instanceof com.lansavio.repository.feed.models.Bulletin) {
            res = com.lansavio.mobile.R.string.label_feed_item_bulletin;
        } else if (item instanceof com.lansavio.repository.feed.models.Note) {
            res = com.lansavio.mobile.R.string.label_feed_item_note;
        } else {
            return null;
        }
        return context.getString(res);
    }

    /** Hides the soft keyboard from the fragment's window, if the fragment is attached. */
    public static void hideKeyboard(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : fragment.getView();
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
