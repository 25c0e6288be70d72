/*
 * Attaches emoji processing to an EditText. The constructor registers an EmojiTextWatcher and
 * installs a shared EditableFactory, while the wrap methods decorate key listeners and input
 * connections with emoji-aware versions. setEnabled switches the watcher and reprocesses the text
 * when it is turned on. Each wrap method returns its argument unchanged if it is already wrapped,
 * so repeated calls don't stack wrappers.
 */
package unnamed;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;

public class EmojiEditTextHelper extends EmojiTextHelperBase {
    public final EmojiTextWatcher textWatcher;
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText, boolean z) {
        super(0);
        this.editText = editText;
        this.textWatcher = new EmojiTextWatcher(editText, z);
        editText.addTextChangedListener(this.textWatcher);
        // Double-checked creation of one process-wide EditableFactory; the second null check
        // inside the lock stops two threads from both creating one.
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory.instance = new EditableFactory();
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance);
    }

    @Override
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        }
        // A null listener comes back as null instead of being wrapped.
        if (keyListener == null) {
            return null;
        }
        return new EmojiKeyListener(keyListener);
    }

    @Override
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        if (inputConnection instanceof EmojiInputConnection) {
            return inputConnection;
        }
        return new EmojiInputConnection(this.editText, inputConnection, editorInfo);
    }

    @Override
    public void setEnabled(boolean z) {
        EmojiTextWatcher emojiTextWatcher = this.textWatcher;
        // Nothing happens when the state is unchanged. On any change, the watcher's init callback
        // is removed from EmojiCompat's callback list under its init write lock. When enabling,
        // processAndRestoreSelection then converts the existing text using the current load state.
        if (emojiTextWatcher.enabled != z) {
            if (emojiTextWatcher.emojiWatcher != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                EmojiCompat.InitCallback initCallback = emojiTextWatcher.emojiWatcher;
                Objects.requireNonNull(emojiCompat);
                NullChecks.checkNotNull(initCallback, "initCallback cannot be null");
                emojiCompat.mInitLock.writeLock().lock();
                try {
                    emojiCompat.mInitCallbacks.remove(initCallback);
                } finally {
                    emojiCompat.mInitLock.writeLock().unlock();
                }
            }
            emojiTextWatcher.enabled = z;
            if (z) {
                EmojiTextWatcher.processAndRestoreSelection(emojiTextWatcher.editText, EmojiCompat.get().getLoadState());
            }
        }
    }
}
