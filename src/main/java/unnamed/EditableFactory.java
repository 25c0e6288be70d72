/*
 * Builds editables through the emoji2 SpannableBuilder with the platform's DynamicLayout
 * change-watcher class when that class can be loaded, and through the default factory otherwise.
 * Each construction retries the lookup and ignores any failure.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static volatile Editable.Factory instance;
    public static Class changeWatcherClass;
    public static final Object lock = new Object();

    @SuppressLint({"PrivateApi"})
    public EditableFactory() {
        try {
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
        } catch (Throwable th) {
        }
    }

    @Override
    public Editable newEditable(CharSequence charSequence) {
        return changeWatcherClass != null ? androidx.emoji2.text.SpannableBuilder.create(changeWatcherClass, charSequence) : super.newEditable(charSequence);
    }
}
