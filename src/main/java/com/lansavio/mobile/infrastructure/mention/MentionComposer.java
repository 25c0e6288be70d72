/*
 * Adds mention handling to an EditText: it finds the '@' query that ends at the cursor and passes
 * it to a replaceable listener, and it keeps a list of mentions whose spans are applied to the
 * text. The constructor builds a MentionQueryHelper and a MentionEditor over the same EditText,
 * then registers a click handler and a text watcher that both hold this composer. updateQuery
 * reports either the current query or null. insertMention swaps the typed query for a display
 * name, shifts the later mentions and publishes the list through the LiveData that getMentions
 * returns. The watcher is detached for the whole insertion, so the edit itself never reaches it.
 */
package com.lansavio.mobile.infrastructure.mention;

import android.graphics.Typeface;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.lansavio.repository.models.mention.Mention;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import unnamed.ClickHandler;
import unnamed.EncodedValue;
import unnamed.ListUtils;
import unnamed.Logger3;
import kotlin.text.CharsKt;
import unnamed.MentionQueryHelper;
import unnamed.MentionTextWatcher;
import androidx.lifecycle.MutableLiveData;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class MentionComposer {
    public final EditText editText;
    /**
     * Receives the current query string, or null when no query is active; this public field can be
     * replaced by callers.
     */
    public Function1<? super String, kotlin.Unit> queryListener;
    public final MentionQueryHelper queryHelper;
    public final MentionEditor mentionStore;
    public final MentionTextWatcher textWatcher;

    public MentionComposer(final EditText editText) {
        this.editText = editText;

        this.queryListener = MentionComposer$queryListener$1.INSTANCE;

        final MentionQueryHelper it = new MentionQueryHelper(editText);
        this.queryHelper = it;

        final MentionEditor mentions = new MentionEditor(editText);
        this.mentionStore = mentions;

        this.textWatcher = new MentionTextWatcher(this);

        editText.setOnClickListener((ClickHandler) (new ClickHandler(this)));
        editText.addTextChangedListener(this.textWatcher);
    }

    public final void updateQuery() {
        MentionQueryHelper helper = this.queryHelper;
        int selectionStart = helper.editText.getSelectionStart();
        int selectionEnd = helper.editText.getSelectionEnd();
        int length = helper.editText.length();
        String query;
        // Only a collapsed cursor inside the text is considered; a selected range gives null.
        if (selectionStart == selectionEnd && length >= selectionStart) {
            Editable text = helper.editText.getText();
            String beforeCursor = StringsKt.substring(text, RangesKt.until(0, selectionStart));
            if (StringsKt.contains(beforeCursor, '@', false)) {
                int atIndex = -1;
                // Scanning backwards makes the '@' nearest the cursor win.
                for (int i = beforeCursor.length() - 1; i >= 0; i--) {
                    if (beforeCursor.charAt(i) == '@') {
                        atIndex = i;
                        break;
                    }
                }
                // A query only starts at an '@' that opens the text or follows whitespace or a zero-width space
                if (atIndex != 0) {
                    int previous = atIndex - 1;
                    if (!CharsKt.isWhitespace(beforeCursor.charAt(previous)) && beforeCursor.charAt(previous) != '\u200b') {
                        query = null;
                        this.queryListener.invoke(query);
                        return;
                    }
                }
                int queryStart = atIndex + 1;
                Editable currentText = helper.editText.getText();
                // The query excludes the '@' itself; an '@' just before the cursor yields an empty
                // string, which still has to pass queryPattern.
                query = StringsKt.substring(currentText, RangesKt.until(queryStart, selectionStart));
                if (!helper.queryPattern.matches(query)) {
                    query = null;
                }
            } else {
                query = null;
            }
        } else {
            query = null;
        }
        this.queryListener.invoke(query);
    }

    /**
     * An empty collection throws IllegalArgumentException. A mention the editor cannot find at its
     * offsets in the text is logged as an error and dropped, not thrown. Kept mentions are
     * appended, the LiveData is set to ListUtils.toList of all stored mentions, and the spans are
     * reapplied.
     */
    public final void addMentions(Collection<Mention> mentions) {
        MentionEditor store = this.mentionStore;
        if (mentions.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List<Mention> validMentions = new ArrayList<>();
        Iterator<Mention> iterator = mentions.iterator();
        while (iterator.hasNext()) {
            Mention mention = iterator.next();
            boolean inText = store.isMentionInText(mention);
            if (!inText) {
                Logger3.INSTANCE.error(new IllegalArgumentException("Text must contain the mention at given offsets.\nText: "
                        + ((EditText) store.editText).getText() + "\nMention: " + mention));
            }
            if (inText) {
                validMentions.add(mention);
            }
        }
        ((List) store.mentions).addAll(validMentions);
        store.mentionsData.setValue(ListUtils.toList((List) store.mentions));
        store.applySpans();
    }

    /**
     * Empties the list and publishes it; applySpans is not called here.
     */
    public final void clearMentions() {
        MentionEditor store = this.mentionStore;
        ((List) store.mentions).clear();
        store.mentionsData.setValue(ListUtils.toList((List) store.mentions));
    }

    public final LiveData getMentions() {
        return this.mentionStore.mentionsData;
    }

    /**
     * Clears the query first, then replaces the text from the last '@' before the selection end up
     * to that end with the display name. A blank display name throws IllegalArgumentException.
     */
    public final void insertMention(EncodedValue item) {
        this.queryListener.invoke(null);
        this.editText.removeTextChangedListener(this.textWatcher);
        MentionEditor store = this.mentionStore;
        if (StringsKt.isBlank(item.getDisplayName())) {
            throw new IllegalArgumentException("The mention displayName must be set before inserting into the EditText view.");
        }
        EditText target = (EditText) store.editText;
        int selectionEnd = target.getSelectionEnd();
        CharSequence text = target.getText();
        // When no '@' precedes the selection end, nothing is edited and only the watcher is
        // attached again.
        int start = text.subSequence(0, selectionEnd).toString().lastIndexOf('@');
        if (start != -1) {
            // Example: "@jo" at start 3 with selectionEnd 6 and the name "Joanna" gives a cursor
            // of 9 and a replacedLength of 3.
            int cursor = item.getDisplayName().length() + start;
            int replacedLength = selectionEnd - start;
            target.getText().delete(start, selectionEnd);
            target.getText().insert(start, item.getDisplayName());
            // setInputType can reset the typeface, so it is saved here and restored at the end.
            Typeface typeface = target.getTypeface();
            int inputType = target.getInputType();
            // Toggle the no-suggestions flag, then restore the original input type
            target.setInputType(0x80000 | inputType);
            target.setInputType(inputType);
            target.setSelection(cursor);
            Mention mention = store.createMention(item, start);
            // Mentions at or after the new offset are collected before the new one is added, so
            // the new mention is not shifted itself.
            List<Mention> following = new ArrayList<>();
            for (Object existing : (List) store.mentions) {
                if (((Mention) existing).getOffset() >= mention.getOffset()) {
                    following.add((Mention) existing);
                }
            }
            // Shift later mentions by the change in text length
            for (Mention shifted : following) {
                int offset = shifted.getOffset();
                // Example: a new mention of length 6 that replaced 3 characters moves every later
                // offset forward by 3.
                shifted.setOffset(mention.getLength() - replacedLength + offset);
            }
            ((List) store.mentions).add(mention);
            store.mentionsData.setValue(ListUtils.toList((List) store.mentions));
            store.applySpans();
            target.setTypeface(typeface);
        }
        this.editText.addTextChangedListener(this.textWatcher);
    }
}
