/*
 * Turns hashtags in a TextView's text into clickable spans. tag copies the current text into a
 * SpannableString and finds every match of HASHTAG_PATTERN. Each match's group 1 range gets a
 * MentionClickSpan whose listener holds the match, the view and this tagger. The spannable then
 * replaces the view's text, so tag must run after the text is set.
 */
package com.lansavio.mobile.posts;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import java.util.Iterator;

import unnamed.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import unnamed.MentionClickSpan;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.sequences.SequencesKt;
import unnamed.UsageReporter;

public final class HashTagger {
   /**
    * A tag must begin at a line start (MULTILINE lets ^ match after each newline) or after a
    * space, tab or non-breaking space. It needs at least one letter or underscore, so "#a1"
    * matches while "#123" and the "#b" in "a#b" do not.
    */
   public static final Regex HASHTAG_PATTERN = new Regex("(?:^|[ \\t\\xA0])(#\\w*[A-Za-z_]+\\w*)", RegexOption.MULTILINE);
   public final UsageReporter usageReporter;

   public HashTagger(UsageReporter usageReporter) {
      super();
      Intrinsics.checkNotNullParameter(usageReporter, "usageReporter");
      this.usageReporter = usageReporter;
   }

   public final void tag(TextView textView) {
      CharSequence text = textView.getText();
      Intrinsics.checkNotNullExpressionValue(text, "textView.text");
      Spannable spannable = SpannableString.valueOf(text);
      Intrinsics.checkNotNullExpressionValue(spannable, "valueOf(this)");
      Regex pattern = HashTagger.HASHTAG_PATTERN;
      CharSequence matchText = textView.getText();
      Intrinsics.checkNotNullExpressionValue(matchText, "textView.text");
      // Group 1 is used because group 0 also covers the leading whitespace: in " #tag", group 0
      // starts at the space and group 1 at the '#'.
      Sequence hashtagMatches = SequencesKt.map(pattern.findAll(matchText, 0), (MatchResult it) -> it.getGroups().get(1));
      Iterator iterator = hashtagMatches.iterator();

      while(iterator.hasNext()) {
         MatchGroup hashtagMatch = (MatchGroup) iterator.next();
         IntRange range = hashtagMatch.getRange();
         int startIndex = range.getFirst();
         // IntRange.last is inclusive while setSpan's end is exclusive: "#tag" at index 0 has
         // range 0..3 and gets the span 0 to 4.
         int endIndex = range.getLast() + 1;
         Context context = textView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "textView.context");
         ActionClickListener onClick = new ActionClickListener(hashtagMatch, textView, this);
         spannable.setSpan(new MentionClickSpan(context, onClick, 0), startIndex, endIndex, 17);
      }

      // The view now shows the spannable copy; its characters equal the text that was matched, so
      // the span offsets line up.
      textView.setText(spannable);
   }
}
