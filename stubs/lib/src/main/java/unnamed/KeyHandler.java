package unnamed;

import android.view.KeyEvent;

/** Stands for androidx.core's KeyEventDispatcher.Component as the decompiled copies name it: something that dispatches a key event the usual way. */
public interface KeyHandler {
    boolean handleKey(KeyEvent event);
}
