/*
 * Updates the composer's mention list on each edit that replaces before characters at start with
 * count characters. A mention wholly after the replaced range shifts by the change in size, one
 * the range overlaps is removed, and one wholly before it stays; afterTextChanged then reapplies
 * spans and refreshes the query.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lansavio.mobile.infrastructure.mention.MentionComposer;
import com.lansavio.mobile.infrastructure.mention.MentionEditor;
import com.lansavio.repository.models.mention.Mention;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the composer's mentions in step with edits of its text: mentions after an edit move with
 * it, mentions the edit touches are dropped, and the query is updated.
 */
public final class MentionTextWatcher implements TextWatcher {
    private final MentionComposer composer;

    public MentionTextWatcher(MentionComposer composer) {
        this.composer = composer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MentionEditor store = composer.mentionStore;
        boolean changed = false;
        // Example: mention 10..15, 2 characters at 4 replaced by 5: start+before is 6, not past
        // 10, so delta 3 moves it to 13.
        int delta = count - before;
        Iterator<Mention> iterator = store.mentions.iterator();
        while (iterator.hasNext()) {
            Mention mention = iterator.next();
            int mentionStart = mention.getTextOffset();
            int mentionEnd = mentionStart + mention.getTextLength();
            if (start >= mentionEnd) {
                continue;
            }
            // Inserting exactly at mentionStart (before 0) shifts the mention, while inserting
            // strictly inside it removes it.
            if (start + before <= mentionStart) {
                mention.setTextOffset(mentionStart + delta);
            } else {
                iterator.remove();
            }
            changed = true;
        }
        if (changed) {
            store.mentionsData.setValue(new ArrayList<>(store.mentions));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        composer.mentionStore.applySpans();
        composer.updateQuery();
    }
}
