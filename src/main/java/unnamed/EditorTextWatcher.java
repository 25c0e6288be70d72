/*
 * A single TextWatcher serving several editors: each constructor fixes an integer kind together
 * with the target object, and every callback switches on kind and casts target to match. Kind 0
 * maintains rich-text styling. On growth it drops a list attribute at the cursor and inserts a
 * marker that keeps styles alive, on shrink it strips styles and deletes the preceding character,
 * and afterwards it collapses marker runs and renumbers lists. Kind 1 restarts a link-preview
 * search. Kinds 2, 3, 5 and 6 copy the text into a view model and refresh the posting flag, kind 4
 * updates a search query and kind 7 toggles a save item. Exceptions thrown in afterTextChanged are
 * rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import com.lansavio.mobile.infrastructure.richtext.RichTextComposer;
import com.lansavio.mobile.infrastructure.richtext.attribute.formatters.RichTextAttributeFormatter;
import com.lansavio.mobile.posts.composer.PostEditorFragment;
import kotlinx.coroutines.Job;
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment;
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorViewModel;
import com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerDialog;
import com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerViewModel;
import com.lansavio.mobile.posts.composer.forsale.ForSalePostEditorFragment;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;
import java.util.concurrent.CancellationException;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;

public final class EditorTextWatcher implements TextWatcher {

   /** Selects which kind of target this watcher serves. */
   public final int kind;
   /**
    * Its runtime type always matches kind, because each constructor sets the two together.
    */
   public final Object target;

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Only kind 0 insists on non-null text, and Intrinsics throws NullPointerException when it
      // is null.
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(s, "s");
            return;
         default:
            return;
      }
   }

   @Override
   public void onTextChanged(CharSequence addedText, int changeStart, int oldTextLength, int changeLength) {
      // changeLength is the number of characters inserted and oldTextLength the number replaced.
      // Typing one character (0 replaced, 1 inserted) takes the growth branch, a backspace (1, 0)
      // takes the shrink branch, and a same-length replacement runs only the marker cleanup.
      switch (kind) {
         case 0: {
            RichTextComposer composer = (RichTextComposer) target;
            if (changeLength > oldTextLength) {
               NumberedListFormatter lineFormatter = composer.listFormatter;
               // Typing while the formatter's range starts at the cursor and carries the list
               // attribute removes that attribute.
               if (lineFormatter.getRange().getFirst() == lineFormatter.inputField.getSelectionStart()
                     && lineFormatter.hasAttributesIn(CollectionsKt.listOf(lineFormatter.listAttribute), lineFormatter.getRange())) {
                  lineFormatter.removeAttribute(lineFormatter.listAttribute);
               }
               EditTextSpanFormatter formatter = composer.styleFormatter;
               List attributes = composer.styleAttributes;
               Objects.requireNonNull(formatter);
               IntRange selection = formatter.getRange();
               Editable text = formatter.inputField.getText();
               Intrinsics.checkNotNullExpressionValue(text, "inputField.text");
               // The marker is inserted only when none sits at the selection already and some
               // style attribute applies there, so repeated typing does not stack markers.
               if (!SpanUtils.isMarkerAt(text, selection) && !formatter.filterSpans(attributes, selection).isEmpty()) {
                  Editable currentText = formatter.inputField.getText();
                  Intrinsics.checkNotNullExpressionValue(currentText, "inputField.text");
                  // zero-width space keeps the attribute alive at the cursor
                  currentText.insert(selection.getFirst(), "\u200b");
               }
            } else if (changeLength < oldTextLength) {
               EditTextSpanFormatter formatter = composer.styleFormatter;
               List attributes = composer.styleAttributes;
               Objects.requireNonNull(formatter);
               // Styles are stripped only when the range starts at the cursor; the spans applied
               // there are captured first so the check below still sees them.
               if (formatter.getRange().getFirst() == formatter.inputField.getSelectionStart()) {
                  // The null argument together with mask 2 lets that parameter take its declared
                  // default.
                  List applied = RichTextAttributeFormatter.filterSpansDefault(formatter, attributes, null, 2, null);
                  for (RichTextAttribute attribute : (ArrayList<RichTextAttribute>) attributes) {
                     formatter.removeAttribute(attribute);
                  }
                  // The character before the cursor is deleted only if some style had applied and
                  // such a character exists. A cursor at 5 deletes character 4 and leaves the
                  // cursor at 4, while a cursor at 0 deletes nothing.
                  if (!((ArrayList) applied).isEmpty()) {
                     int position = formatter.getRange().getFirst() - 1;
                     if (position >= 0) {
                        EditText inputField = formatter.inputField;
                        inputField.setText(inputField.getText().delete(formatter.getRange().getFirst() - 1, formatter.getRange().getFirst()));
                        formatter.inputField.setSelection(position);
                     }
                  }
               }
            }
            EditTextSpanFormatter formatter = composer.styleFormatter;
            Editable text = formatter.inputField.getText();
            Intrinsics.checkNotNullExpressionValue(text, "inputField.text");
            // The marker ranges are copied to a list before any deletion. Each range longer than
            // one position loses everything after its first position, so 3..5 deletes 4..5 and
            // keeps the marker at 3.
            Iterator iterator = CollectionsKt.toList(SpanUtils.findMarkerRanges(text, new IntRange(0, text.length()))).iterator();
            while (iterator.hasNext()) {
               IntRange range = (IntRange) iterator.next();
               if (range.getLast() > range.getFirst()) {
                  Editable currentText = formatter.inputField.getText();
                  Intrinsics.checkNotNullExpressionValue(currentText, "inputField.text");
                  SpanUtils.deleteRange(currentText, new IntRange(range.getFirst() + 1, range.getLast()));
               }
            }
            return;
         }
         case 1: {
            // The previous search is cancelled so that only the search for the latest text stays
            // pending.
            Job job = ((PostEditorFragment) target).getPendingJob();
            if (job != null) {
               job.cancel((CancellationException) null);
            }
            PostEditorFragment fragment = (PostEditorFragment) target;
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            // The new job is stored so the next change can cancel it.
            fragment.setPendingJob(EditorTextWatcherSupport.launchLinkPreviewSearch(fragment, addedText));
            return;
         }
         default:
            return;
      }
   }

   @Override
   public void afterTextChanged(Editable s) {
      try {
         switch (kind) {
            case 0:
               // Lists are renumbered only when the text has more than one character.
               if (s != null && s.length() > 1) {
                  ((RichTextComposer) target).listFormatter.applyNumberedList();
               }
               return;
            case 1:
               // Kind 1 acts only in onTextChanged.
               break;
            case 2: {
               PostComposerFragment fragment = (PostComposerFragment) target;
               PostComposerViewModel viewModel = fragment.getComposerViewModel();
               // A null editable is stored as an empty string.
               String text = "";
               if (s != null) {
                  String value = s.toString();
                  if (value != null) {
                     text = value;
                  }
               }
               viewModel.setText(text);
               // The posting flag is recomputed after the view model has the new text, so it
               // reflects that text.
               fragment.getViewModel().isPosting().setValue(fragment.isPostingEnabled());
               break;
            }
            case 3: {
               ArticlePostEditorFragment fragment = (ArticlePostEditorFragment) target;
               ArticlePostEditorViewModel viewModel = fragment.getViewModel2();
               String text = "";
               if (s != null) {
                  String value = s.toString();
                  if (value != null) {
                     text = value;
                  }
               }
               viewModel.setTitle(text);
               fragment.getViewModel().isPosting().setValue(fragment.isPostingEnabled());
               return;
            }
            case 4: {
               // Blank or null input turns off query submission, but the query below is still
               // updated; a null s becomes the string "null".
               if (s == null || StringsKt.isBlank(s)) {
                  DestinationPickerDialog dialog = (DestinationPickerDialog) target;
                  dialog.getViewModel().getShouldSubmitQuery().setValue(Boolean.FALSE);
               }
               DestinationPickerDialog dialog = (DestinationPickerDialog) target;
               DestinationPickerViewModel viewModel = dialog.getViewModel();
               String query = String.valueOf(s);
               Objects.requireNonNull(viewModel);
               viewModel.query = query;
               return;
            }
            case 5: {
               ForSalePostEditorFragment fragment = (ForSalePostEditorFragment) target;
               // Empty or null input is parsed as "0", giving a price of 0.0, while setPriceText
               // below still receives the raw text, empty if so.
               String amountText = "0";
               if (s != null && s.length() != 0) {
                  String value = s.toString();
                  if (value != null) {
                     amountText = value;
                  }
               }
               PostDraftModel viewModel = fragment.getDraftModel();
               // Parsing uses the default locale and reads only the leading number, so "12abc"
               // gives 12. Input with no leading digits is taken as 0.
               Number number = NumberFormat.getInstance().parse(amountText, new ParsePosition(0));
               double price = number != null ? number.doubleValue() : 0.0;
               viewModel.priceDelegate.setValue(viewModel, PostDraftModel.PROPERTIES[0], price);
               PostDraftModel priceViewModel = fragment.getDraftModel();
               String text = "";
               if (s != null) {
                  String value = s.toString();
                  if (value != null) {
                     text = value;
                  }
               }
               priceViewModel.setPriceText(text);
               fragment.getViewModel().isPosting().setValue(fragment.isPostingEnabled());
               return;
            }
            case 7: {
               // An editor's save item is enabled only while the input holds some non-blank text.
               android.view.Menu menu = ((com.lansavio.mobile.infrastructure.editor.EditorFragment) target).getMenu();
               android.view.MenuItem item = menu != null ? menu.findItem(com.lansavio.mobile.R.id.action_edit_save) : null;
               if (item != null) {
                  item.setEnabled(s != null && !StringsKt.isBlank(s));
               }
               return;
            }
            // Kind 6, set by the PrayerEditorFragment constructor, ends up here.
            default: {
               PrayerEditorFragment fragment = (PrayerEditorFragment) target;
               PrayerEditor viewModel = fragment.getComposerState();
               String text = "";
               if (s != null) {
                  String value = s.toString();
                  if (value != null) {
                     text = value;
                  }
               }
               viewModel.setText(text);
               fragment.getViewModel().isPosting().setValue(fragment.isPostingEnabled());
               return;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw is never reached with a value.
         throw sneakyThrow(thrown);
      }
   }

   public EditorTextWatcher(RichTextComposer inputField) {
      this.kind = 0;
      this.target = inputField;
   }

   public EditorTextWatcher(PostEditorFragment fragment) {
      this.kind = 1;
      this.target = fragment;
   }

   public EditorTextWatcher(PostComposerFragment composer) {
      this.kind = 2;
      this.target = composer;
   }

   public EditorTextWatcher(ArticlePostEditorFragment fragment) {
      this.kind = 3;
      this.target = fragment;
   }

   public EditorTextWatcher(DestinationPickerDialog inputField) {
      this.kind = 4;
      this.target = inputField;
   }

   public EditorTextWatcher(ForSalePostEditorFragment self) {
      this.kind = 5;
      this.target = self;
   }

   public EditorTextWatcher(com.lansavio.mobile.infrastructure.editor.EditorFragment fragment) {
      this.kind = 7;
      this.target = fragment;
   }

   public EditorTextWatcher(PrayerEditorFragment fragment) {
      // Kind 6 has no case of its own and is handled by the default branch.
      this.kind = 6;
      this.target = fragment;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable, checked or not, propagates as
      // it is.
      throw (T) thrown;
   }

}
