/*
 * Holds the navigation arguments for a web screen: a required Uri url and an optional String
 * title. fromBundle builds them from a Bundle, while equals, hashCode and toString compare and
 * print both fields by value.
 */
package unnamed;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class PresetWebFragmentArgs implements NavArgs {

    public final Uri url;
    public final String title;

    public PresetWebFragmentArgs(Uri url, String title) {
        this.url = url;
        this.title = title;
    }

    public static final PresetWebFragmentArgs fromBundle(Bundle bundle) {
        // A bundle without the url key fails at once, and the title is read only after the url
        // passes its checks.
        if (bundle.containsKey("url")) {
            Uri url;
            // Uri implements Parcelable, so the url is read with bundle.get and cast, and a
            // present key holding null is rejected.
            if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
                url = (Uri)bundle.get("url");
                if (url == null) {
                    throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(StringUtil2.concat(Uri.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            String title = null;
            // A missing title key leaves title null, the same result as a stored null.
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }

            return new PresetWebFragmentArgs(url, title);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
    }

    // If mask has bit value 2 set, the title takes its default value, null.
    public PresetWebFragmentArgs(Uri url, String title, int mask) {
        this.url = url;
        this.title = (mask & 2) != 0 ? null : title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PresetWebFragmentArgs)) {
            return false;
        } else {
            PresetWebFragmentArgs args = (PresetWebFragmentArgs)other;
            // Intrinsics.areEqual treats two nulls as equal, so two args with null titles and
            // equal urls compare equal.
            if (!Intrinsics.areEqual(this.url, args.url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, args.title);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the url hash plus the title hash, with 0 for a null title. For
        // example, a url hash of 1 and a null title give 31.
        int result = this.url.hashCode() * 31;
        String title = this.title;
        int titleHash;
        if (title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }

        return result + titleHash;
    }

    @Override
    public String toString() {
        Uri url = this.url;
        String title = this.title;
        return "PresetWebFragmentArgs(url=" + url + ", title=" + title + ")";
    }
}
