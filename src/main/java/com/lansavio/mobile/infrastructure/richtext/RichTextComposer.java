/*
 * Drives a rich-text editor on a SelectableEditText and keeps toolbar listeners in step with the
 * text. It owns four formatters over the same field, for style spans, paragraph attributes, lists
 * and links. The constructor hooks a text watcher, a selection listener and two input filters onto
 * the field, then strips U+FEFF characters from the field's existing text. toggleAttribute sends
 * style attributes to the style formatter and every other attribute to the paragraph formatter,
 * then calls the list formatter's applyNumberedList. Each toggle and each run of the installed
 * selection listener ends in updateToolbarState, which reports the current state to whichever
 * listeners are set.
 */
package com.lansavio.mobile.infrastructure.richtext;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.lansavio.mobile.infrastructure.richtext.attribute.HeaderLevelAttribute;
import com.lansavio.mobile.infrastructure.richtext.attribute.LinkAttribute;
import com.lansavio.mobile.infrastructure.richtext.attribute.ListAttribute;
import com.lansavio.mobile.infrastructure.richtext.attribute.ParagraphAttribute;
import com.lansavio.mobile.infrastructure.richtext.attribute.StyleAttribute;
import com.lansavio.mobile.infrastructure.richtext.attribute.formatters.RichTextAttributeFormatter;
import com.lansavio.mobile.infrastructure.view.SelectableEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import unnamed.EditTextAttributeFormatter;
import unnamed.EditTextDelegate;
import unnamed.EditTextSpanFormatter;
import unnamed.EditorTextWatcher;
import kotlin.collections.ArraysKt;
import unnamed.NewlineFilter;
import unnamed.NumberedListFormatter;
import unnamed.RichTextAttribute;
import unnamed.SelectionFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;

public final class RichTextComposer {
    public final SelectableEditText editText;
    public final EditTextAttributeFormatter paragraphFormatter;
    public final NumberedListFormatter listFormatter;
    public final EditTextDelegate linkFormatter;
    public final EditTextSpanFormatter styleFormatter;
    public final List headerLevelAttributes;
    /**
     * Each attribute list holds every value of its enum in declaration order; styleAttributes is
     * what ResetFormattingAction hands to updateSpanFlags.
     */
    public final List styleAttributes;
    public final List paragraphAttributes;
    public final List listAttributes;
    /**
     * The header level last seen at a collapsed cursor. It starts at NORMAL_HEADER_LEVEL, is
     * reassigned only by updateToolbarState, and lets selectHeaderLevel skip a level that is
     * already current.
     */
    public HeaderLevelAttribute currentHeaderLevel;
    /**
     * Each toolbar callback is optional: a null listener is skipped, and any listener that is set
     * receives its state on every updateToolbarState call.
     */
    public Function1<Boolean, Unit> boldListener;
    public Function1<Boolean, Unit> italicListener;
    public Function1<Boolean, Unit> underlineListener;
    public Function1<Boolean, Unit> centerAlignListener;
    public Function1<Boolean, Unit> bulletListListener;
    public Function1<Boolean, Unit> numberedListListener;
    public Function1<Boolean, Unit> linkListener;
    public Function1<HeaderLevelAttribute, Unit> headerLevelListener;

    /**
     * Installed as the field's selection listener; it refreshes the style formatter's span flags
     * for every style attribute and then recomputes the toolbar state.
     */
    public final class ResetFormattingAction extends Lambda implements Function0 {
        public ResetFormattingAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            styleFormatter.updateSpanFlags(styleAttributes);
            updateToolbarState();
            return Unit.INSTANCE;
        }
    }

    public RichTextComposer(SelectableEditText selectableEditText) {
        this.editText = selectableEditText;

        this.styleFormatter = new EditTextSpanFormatter(selectableEditText);
        this.paragraphFormatter = new EditTextAttributeFormatter(selectableEditText);
        this.listFormatter = new NumberedListFormatter(selectableEditText);
        this.linkFormatter = new EditTextDelegate(selectableEditText);
        this.currentHeaderLevel = HeaderLevelAttribute.NORMAL_HEADER_LEVEL;
        this.styleAttributes = ArraysKt.toList(StyleAttribute.values());
        this.paragraphAttributes = ArraysKt.toList(ParagraphAttribute.values());
        this.headerLevelAttributes = ArraysKt.toList(HeaderLevelAttribute.values());
        this.listAttributes = ArraysKt.toList(ListAttribute.values());

        // The watcher and both filters each receive this composer, and they are created only after
        // every final field has been set.
        EditorTextWatcher editorTextWatcher = new EditorTextWatcher(this);
        SelectionFilter selectionFilter = new SelectionFilter(this);
        NewlineFilter newlineFilter = new NewlineFilter(this);

        selectableEditText.addTextChangedListener(editorTextWatcher);
        selectableEditText.selectionChangedListener = new ResetFormattingAction();
        // setFilters replaces any filters the field already had with just these two, in this
        // order.
        selectableEditText.setFilters(new InputFilter[]{selectionFilter, newlineFilter});

        // Strip every zero-width no-break space from the initial text
        Editable text = selectableEditText.getText();
        // The search restarts from index 0 each time because each deletion shifts later characters
        // left; for "a", U+FEFF, "b", U+FEFF it deletes at index 1, then at index 2, and then
        // finds none.
        int i = text == null ? -1 : StringsKt.indexOf(text, '\uFEFF', 0, false);
        for (; i != -1; i = text == null ? -1 : StringsKt.indexOf(text, '\uFEFF', 0, false)) {
            // Deletion and the next search both re-read the field's current text, so a null text
            // at any point ends the loop.
            Editable text2 = this.editText.getText();
            if (text2 != null) {
                text2.delete(i, i + 1);
            }
            text = this.editText.getText();
        }
    }

    /**
     * Entry point for toolbar toggles. Style attributes skip both the fill check and the
     * applyNumberedList call, while every other attribute takes the paragraph path. Every call
     * ends in updateToolbarState, so the listeners see the result.
     */
    public final void toggleAttribute(RichTextAttribute richTextAttribute) {
        if (richTextAttribute instanceof StyleAttribute) {
            styleFormatter.applyAttribute(richTextAttribute);
        } else {
            EditTextAttributeFormatter editTextAttributeFormatter = paragraphFormatter;
            List singletonListOf = CollectionsKt.listOf(richTextAttribute);
            List filterSpans = RichTextAttributeFormatter.filterSpansDefault(editTextAttributeFormatter, singletonListOf, null, 2, null);
            // If the matching spans fill the range, they are passed to extendAttributeSpans and
            // then all removed from the text. The cast requires filterSpansDefault to return an
            // ArrayList.
            if (editTextAttributeFormatter.doesFillRange(filterSpans)) {
                editTextAttributeFormatter.extendAttributeSpans(filterSpans, richTextAttribute, true);
                SelectableEditText selectableEditText = (SelectableEditText) editTextAttributeFormatter.inputField;
                Editable text = selectableEditText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "inputField.text");
                for (Object span : (ArrayList) filterSpans) {
                    text.removeSpan(span);
                }
            } else {
                editTextAttributeFormatter.applyAttribute(richTextAttribute);
            }
            // This runs after both paragraph branches, so any paragraph change is followed by the
            // list formatter's pass.
            listFormatter.applyNumberedList();
        }
        updateToolbarState();
    }

    /**
     * Puts the paragraphs of the selection at the given header level; the level already current
     * at the cursor is left alone.
     */
    public final void selectHeaderLevel(HeaderLevelAttribute headerLevel) {
        if (headerLevel != currentHeaderLevel) {
            toggleAttribute(headerLevel);
        }
    }

    /**
     * Recomputes toolbar state from the field and pushes it to the listeners. The header level is
     * recomputed only when the selection is a bare cursor, so a range selection keeps the previous
     * currentHeaderLevel. The remaining states are reported on every call, whether or not they
     * changed.
     */
    public final void updateToolbarState() {
        boolean cursorSelection = editText.getSelectionStart() == editText.getSelectionEnd();
        if (cursorSelection) {
            SelectableEditText selectableEditText = editText;
            Spanned text = selectableEditText.getText();
            RelativeSizeSpan[] spans = null;
            if (text != null) {
                // Only the first RelativeSizeSpan at the cursor counts, and finding none means a
                // size of 1.0.
                Object[] spans2 = text.getSpans(selectableEditText.getSelectionStart(), selectableEditText.getSelectionStart(), RelativeSizeSpan.class);
                Intrinsics.checkNotNullExpressionValue(spans2, "getSpans(start, end, T::class.java)");
                spans = (RelativeSizeSpan[]) spans2;
            }
            RelativeSizeSpan relativeSizeSpan = null;
            if (spans != null) {
                relativeSizeSpan = (RelativeSizeSpan) ArraysKt.firstOrNull(spans);
            }

            HeaderLevelAttribute[] values = HeaderLevelAttribute.values();
            int length = values.length;
            int i = 0;
            // This is a linear search for the first HeaderLevelAttribute whose level's
            // relativeSize equals the cursor's size exactly, compared as floats with ==. With no
            // span the size is 1.0, so the first level whose relativeSize is 1.0 matches. If
            // nothing matches, NoSuchElementException is thrown, so any size carried by a
            // RelativeSizeSpan at the cursor has to appear among the levels.
            while (true) {
                if (i >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                HeaderLevelAttribute headerLevelAttribute = values[i];

                float sizeChange = 1.0f;
                if (headerLevelAttribute.getLevel().relativeSize == (relativeSizeSpan == null ? sizeChange : relativeSizeSpan.getSizeChange())) {
                    // The header listener hears only a change of level, while currentHeaderLevel
                    // is reassigned either way.
                    if (headerLevelAttribute != currentHeaderLevel) {
                        Function1 callbackSink = headerLevelListener;
                        if (callbackSink != null) {
                            callbackSink.invoke(headerLevelAttribute);
                        }
                    }
                    currentHeaderLevel = headerLevelAttribute;
                    break;
                }
                i++;
            }
        }

        // Style states come from isAttributeActive, whereas alignment and list states use
        // doesAttributeFillRange on their own formatters.
        boolean isBold = styleFormatter.isAttributeActive(StyleAttribute.BOLD);
        Function1 callbackSink2 = boldListener;
        if (callbackSink2 != null) {
            callbackSink2.invoke(isBold);
        }

        boolean isItalic = styleFormatter.isAttributeActive(StyleAttribute.ITALIC);
        Function1 callbackSink3 = italicListener;
        if (callbackSink3 != null) {
            callbackSink3.invoke(isItalic);
        }

        boolean isUnderline = styleFormatter.isAttributeActive(StyleAttribute.UNDERLINE);
        Function1 callbackSink4 = underlineListener;
        if (callbackSink4 != null) {
            callbackSink4.invoke(isUnderline);
        }

        boolean isCenterAlign = paragraphFormatter.doesAttributeFillRange(ParagraphAttribute.CENTER_ALIGN);
        Function1 callbackSink5 = centerAlignListener;
        if (callbackSink5 != null) {
            callbackSink5.invoke(isCenterAlign);
        }

        boolean isBulletList = listFormatter.doesAttributeFillRange(ListAttribute.BULLET_LIST);
        Function1 callbackSink6 = bulletListListener;
        if (callbackSink6 != null) {
            callbackSink6.invoke(isBulletList);
        }

        boolean isNumberedList = listFormatter.doesAttributeFillRange(ListAttribute.NUMBERED_LIST);
        Function1 callbackSink7 = numberedListListener;
        if (callbackSink7 != null) {
            callbackSink7.invoke(isNumberedList);
        }

        // A new LinkAttribute is built only to serve as the query; the link formatter decides
        // whether it is active.
        boolean linkActive = linkFormatter.isAttributeActive(new LinkAttribute(null, 1));
        Function1 callbackSink8 = linkListener;
        if (callbackSink8 != null) {
            callbackSink8.invoke(linkActive);
        }
    }
}
