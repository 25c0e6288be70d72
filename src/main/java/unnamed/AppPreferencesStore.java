/*
 * Keeps a few app settings in one SharedPreferences file, which the constructor opens once and the
 * preferences field holds. The getter reads a key and falls back to a default when the key is
 * absent. Each setter writes exactly one key through edit() and then apply(), so setters can be
 * called in any order. apply() updates the in-memory map at once and writes to disk in the
 * background, so a read right after a set already sees the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferencesStore implements AppKeyValueStore {
	public final SharedPreferences preferences;

	public AppPreferencesStore(final Context context) {
		// Mode 0 is Context.MODE_PRIVATE, so only this app's uid can read or write the file.
		this.preferences = context.getSharedPreferences("com.lansavio.mobile.app.preferences", 0);
	}

	public SharedPreferences getSharedPreferences() { return this.preferences; }

	public String getDeviceId() {
		final SharedPreferences sharedPreferences = this.preferences;
		// Falls back to the empty default when no device id has been stored; checkNotNull throws
		// NullPointerException if the lookup itself yields null.
		final String string = sharedPreferences.getString("APP_GENERATED_DEVICE_ID", "");
		Intrinsics.checkNotNull(string);
		return string;
	}

	public int getReviewEventsCount() {
		final SharedPreferences sharedPreferences = this.preferences;
		// Reads 0 until setReviewEventsCount has stored a count.
		return sharedPreferences.getInt("REVIEW_EVENTS_COUNT", 0);
	}

	public void setReviewEventsCount(final int count) {
		final SharedPreferences sharedPreferences = this.preferences;
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "editor");
		editor.putInt("REVIEW_EVENTS_COUNT", count);
		// apply() returns without waiting for the disk write and reports no write failure to the
		// caller.
		editor.apply();
	}

	public void setReviewStartDateMillis(final long timeMillis) {
		final SharedPreferences sharedPreferences = this.preferences;
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "editor");
		editor.putLong("REVIEW_START_DATE_MILLIS", timeMillis);
		editor.apply();
	}

	public void setShakeEnabled(final boolean enabled) {
		final SharedPreferences sharedPreferences = this.preferences;
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "editor");
		editor.putBoolean("SHAKE_ENABLED", enabled);
		editor.apply();
	}

	public void setShouldNeverPromptReview(final boolean shouldNeverPrompt) {
		final SharedPreferences sharedPreferences = this.preferences;
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "editor");
		editor.putBoolean("SHOULD_NEVER_PROMPT_REVIEW", shouldNeverPrompt);
		editor.apply();
	}

	public void setShouldPromptChurchTabTask(final boolean shouldPrompt) {
		final SharedPreferences sharedPreferences = this.preferences;
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		Intrinsics.checkNotNullExpressionValue(editor, "editor");
		editor.putBoolean("SHOULD_PROMPT_CHURCH_TAB_TASK", shouldPrompt);
		editor.apply();
	}
}
