package com.lansavio.mobile.infrastructure.mention;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.lansavio.repository.models.mention.Mention;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountMapper;
import unnamed.AliasSuggestion;
import unnamed.EncodedValue;
import unnamed.MentionAccountSpan;

/**
 * The mentions of an EditText: their list, published to [mentionsData] on each change, and the
 * spans that mark them in the text.
 */
public final class MentionEditor {
    public final EditText editText;
    public final List<Mention> mentions = new ArrayList<>();
    public final MutableLiveData<List<Mention>> mentionsData = new MutableLiveData<>(new ArrayList<>());

    public MentionEditor(EditText editText) {
        this.editText = editText;
    }

    /** The text a mention stands for: the account's alias, or the alias kind's label. */
    public String getDisplayText(Mention mention) {
        if (mention instanceof Mention.Account) {
            return ((Mention.Account) mention).accountAlias;
        }
        if (mention instanceof Mention.Alias) {
            return AccountMapper.INSTANCE.toDisplayName(((Mention.Alias) mention).kind, editText.getContext());
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Whether the text holds the mention at its offsets: the range lies inside the text, is not
     * blank, and equals the mention's display text.
     */
    public boolean isMentionInText(Mention mention) {
        int start = mention.getTextOffset();
        int end = start + mention.getTextLength();
        CharSequence text = editText.getText();
        if (start < 0 || end > text.length()) {
            return false;
        }
        String mentionText = text.subSequence(start, end).toString();
        String displayText = getDisplayText(mention);
        return !mentionText.trim().isEmpty() && (displayText == null || mentionText.equals(displayText));
    }

    /** The mention of a picked suggestion inserted at this offset; it spans the suggestion's display name. */
    public Mention createMention(EncodedValue suggestion, int offset) {
        int length = suggestion.getDisplayName().length();
        if (suggestion instanceof MentionSuggestion.Account) {
            com.lansavio.repository.models.accounts.Account account = ((MentionSuggestion.Account) suggestion).account;
            return new Mention.Account(offset, length, account.getId(), account.getAlias());
        }
        if (suggestion instanceof AliasSuggestion) {
            return new Mention.Alias(offset, length, ((AliasSuggestion) suggestion).alias);
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Marks every mention in the text with a mention span, after removing the old spans. */
    public void applySpans() {
        Editable text = editText.getEditableText();
        for (MentionAccountSpan span : text.getSpans(0, text.length(), MentionAccountSpan.class)) {
            text.removeSpan(span);
        }
        Context context = editText.getContext();
        for (Mention mention : mentions) {
            int start = mention.getTextOffset();
            text.setSpan(new MentionAccountSpan(context, mention), start, start + mention.getTextLength(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
