package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A formatting attribute of the rich-text composer: it makes the span that applies it, recognizes
 * its spans in the text, and names the attributes that cannot stand on the same text.
 */
public interface RichTextAttribute {
    Object createSpan();

    Function1<Object, Boolean> spanFilter();

    default List<? extends RichTextAttribute> conflictingAttributes() {
        return Collections.emptyList();
    }

    default List<Object> getValues() {
        return Collections.emptyList();
    }
}
