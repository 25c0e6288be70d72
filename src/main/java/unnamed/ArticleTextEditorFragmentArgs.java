/*
 * Holds the two optional string arguments, title and htmlBody, for a text editor screen, and
 * rebuilds them from a navigation Bundle through fromBundle. Either field may be null, so equals
 * and hashCode treat null as a value of its own rather than failing on it.
 */
package unnamed;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class ArticleTextEditorFragmentArgs implements NavArgs {
    public final String title;
    public final String htmlBody;

    /**
     * There are no null checks here, since either field may be absent from the bundle.
     */
    public ArticleTextEditorFragmentArgs(final String title, final String htmlBody) {
        this.title = title;
        this.htmlBody = htmlBody;
    }

    /**
     * Each key is optional, and a missing title or htmlBody leaves that field null. The title
     * lookup goes through BundleArgs; htmlBody uses a plain containsKey test.
     */
    public static final ArticleTextEditorFragmentArgs fromBundle(final Bundle bundle) {
        String string;
        if (BundleArgs.containsArgument(bundle, "bundle", ArticleTextEditorFragmentArgs.class, "title")) {
            string = bundle.getString("title");
        }
        else {
            string = null;
        }
        String string2 = null;
        if (bundle.containsKey("htmlBody")) {
            string2 = bundle.getString("htmlBody");
        }
        return new ArticleTextEditorFragmentArgs(string, string2);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleTextEditorFragmentArgs)) {
            return false;
        }
        final ArticleTextEditorFragmentArgs articleTextEditorFragmentArgs = (ArticleTextEditorFragmentArgs)o;
        // Intrinsics.areEqual treats two nulls as equal, so two instances built from empty bundles
        // compare equal.
        if (!Intrinsics.areEqual(this.title, articleTextEditorFragmentArgs.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.htmlBody, articleTextEditorFragmentArgs.htmlBody)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String title = this.title;
        // A null field contributes 0, and the result is the title hash times 31 plus the body
        // hash. With a null title and a body hashing to 5, the result is 5.
        int hashCode = 0;
        int hashCode2;
        if (title == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = title.hashCode();
        }
        final String htmlBody = this.htmlBody;
        if (htmlBody != null) {
            hashCode = htmlBody.hashCode();
        }
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        final String title = this.title;
        final String htmlBody = this.htmlBody;
        final StringBuilder sb = new StringBuilder();
        sb.append("ArticleTextEditorFragmentArgs(title=");
        sb.append(title);
        sb.append(", htmlBody=");
        sb.append(htmlBody);
        sb.append(")");
        return sb.toString();
    }
}
